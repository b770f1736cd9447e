/*
 * Declares what the slots home page presenter offers its view: loading the home page, opening or
 * selecting a game, and refreshing.
 */
package pch.apps.pchsweeps.mvp.presenter.slot_machines

import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.SlotsHomePageView

interface SlotsHomePagePresenter : Presenter<SlotsHomePageView> {
    fun loadHomePage(index: Int, url: String?)
    fun openGame(name: String?, claimed: Int, animate: Boolean, checked: Boolean)
    fun onGameSelected(name: String?)
    fun onRefresh()
}
