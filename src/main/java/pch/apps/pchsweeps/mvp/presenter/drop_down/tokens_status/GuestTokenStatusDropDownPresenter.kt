/*
 * Declares the presenter for the guest token drop-down, whose one operation requests the token
 * count to display.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down.tokens_status

import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.drop_down.GuestTokenStatusDropDownView

interface GuestTokenStatusDropDownPresenter : Presenter<GuestTokenStatusDropDownView> {

    /**
     * Get available token count
     */
    fun getTokens()
}
