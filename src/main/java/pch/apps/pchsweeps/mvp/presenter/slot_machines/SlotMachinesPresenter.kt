/*
 * Declares what the slot machine presenter offers its SlotMachinesView: loading a game page,
 * starting and running spins, choosing pay lines, reporting bet amount, remaining spins and
 * tournament status, and reacting to score, tournament and exit events.
 */
package pch.apps.pchsweeps.mvp.presenter.slot_machines

import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.AfterSpinType
import pch.apps.pchsweeps.mvp.model.slot_machines.machine.PayLineDefinition
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.SlotMachinesView

interface SlotMachinesPresenter : Presenter<SlotMachinesView> {
    fun loadPage(index: Int, url: String, animate: Boolean)
    fun startSpin()
    val userFirstName: String
    fun exitGame()
    fun showPayLineSelection()
    fun onTournamentClosed()
    fun spin()
    fun resumeGame()
    fun getBetAmount(): Int?
    fun setAfterSpinListener(listener: (AfterSpinType) -> Unit)
    fun refreshBalance()
    fun getTournamentStatus(): SlotMachinesView.TournamentStatus?
    fun getRemainingSpinNumber(): Int
    fun onSpinPressed()
    fun showLoading()
    val payLines: List<PayLineDefinition>
    fun selectPayLine(index: Int)
    fun onScoreAnimationStart()
    fun onScoreSheetOpened()
}
