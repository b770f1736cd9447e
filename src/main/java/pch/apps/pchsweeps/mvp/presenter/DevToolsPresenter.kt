/*
 * Declares what the developer tools screen can ask of its presenter: reload app data, read and set
 * CalvaRa multipliers and test status, play the token award animation, and listen for action-path
 * events.
 */
package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.DevToolsView
import pch.apps.pchsweeps.ui.dev_tools.CalvaRaMultipliers
import pch.apps.pchsweeps.ui.dev_tools.CalvaRaTestStatus

interface DevToolsPresenter : Presenter<DevToolsView> {
    fun refreshAppLoad()
    fun setPathName(name: String)
    fun setCalvaRaMultipliers(multipliers: CalvaRaMultipliers)
    fun getCalvaRaMultipliers(): CalvaRaMultipliers
    fun onShowTokenAwardAnimationClick()
    fun subscribeToActionHelperEvents()
    fun setCalvaRaTestStatus(status: CalvaRaTestStatus)
}
