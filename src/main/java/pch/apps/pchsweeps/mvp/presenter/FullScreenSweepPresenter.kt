/*
 * Declares the presenter contract for a full-screen sweep view, offering only refresh.
 */
package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.FullScreenSweepView

interface FullScreenSweepPresenter : Presenter<FullScreenSweepView> {
    fun refresh();
}
