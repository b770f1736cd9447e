/*
 * Presenter contract for a SilverRegEmailDetectedView, with a single action that verifies an email
 * address.
 */
package pch.apps.pchsweeps.mvp.presenter.registration

import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.SilverRegEmailDetectedView

interface SilverRegEmailDetectedPresenter : Presenter<SilverRegEmailDetectedView> {
    fun verifyEmail(email:String)
}
