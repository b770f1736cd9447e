/*
 * Mirrors the CalvaRa modal's open or closed state in the presenter's flag and, once it closes,
 * runs the deferred modal dispatch and the treasure chest check.
 */
package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.eventbus.CalvaRaModalEventBus

internal class CalvaRaStateHandler(private val presenter: MainActivityPresenterImpl) :
        (CalvaRaModalEventBus.StateChangeEvent?) -> Unit {
    override fun invoke(event: CalvaRaModalEventBus.StateChangeEvent?) {
        // A null event, or any other state, falls to the else branch and changes nothing.
        when (event) {
            CalvaRaModalEventBus.StateChangeEvent.OPENED -> presenter.showCalvaRaModal = true
            CalvaRaModalEventBus.StateChangeEvent.CLOSED -> {
                presenter.showCalvaRaModal = false
                // The flag is set false before these calls, so any read of it inside them sees the
                // modal closed.
                presenter.dispatchPendingModal()
                presenter.checkTreasureChestPending()
            }
            else                                            -> {
            }
        }
    }
}
