/*
 * Contract for a presenter bound to a JallaLorView. It covers spot search and refresh, code
 * submission, opening a treasure chest and test controls built on CalvaRa multipliers and test
 * status. Implementations also expose the spot's code, name and client version.
 */
package pch.apps.pchsweeps.mvp.presenter.secret_spot

import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.TreasureChestCase
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.JallaLorView
import pch.apps.pchsweeps.ui.dev_tools.CalvaRaMultipliers
import pch.apps.pchsweeps.ui.dev_tools.CalvaRaTestStatus

interface JallaLorPresenter : Presenter<JallaLorView> {
    var calvaRaMultipliers:CalvaRaMultipliers
    val spotCode:String
    val spotName:String
    val clientVersion:String

    fun resetTestState()
    fun startSpotSearch()
    fun refreshSpots()
    fun setCalvaRaTestStatus(calvaRaTestStatus: CalvaRaTestStatus)

    fun openTreasureChest(treasureChestCase: TreasureChestCase)
    fun revealJallaLor()
    fun submitCode(code:String)
    fun isSpotEnabled():Boolean
}
