/*
 * Reacts only to the slots win dialog's DISMISSED event by calling the view's showLogoutDone;
 * other events and a null view do nothing.
 */
package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.eventbus.SlotsWinDialogEventBus

internal class SlotsWinDismissHandler(private val presenter: MainActivityPresenterImpl) :
        (SlotsWinDialogEventBus.SlotsWinDialogEvent) -> Unit {
    override fun invoke(event: SlotsWinDialogEventBus.SlotsWinDialogEvent) {
        if (event == SlotsWinDialogEventBus.SlotsWinDialogEvent.DISMISSED) {
            presenter.view?.showLogoutDone()
        }
    }
}
