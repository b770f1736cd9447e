package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus

import timber.log.Timber

internal class ViewTransitionHandler(private val presenter: MainActivityPresenterImpl) :
        (ViewTransitionEventBus.BlackMaskState) -> Unit {
    override fun invoke(state: ViewTransitionEventBus.BlackMaskState) {
        presenter.apply {
            // Any state other than ENABLE is treated as disabling, so new states fall into the
            // dismiss branch.
            if (state == ViewTransitionEventBus.BlackMaskState.ENABLE) {
                Timber.tag("EVENT_BUS_VTRANS").d("subscribeToViewTransitionEvents showing blackmask")
                // When the view is detached, nothing happens on screen but the log line is still
                // written. The main view has no mask to show: its hideWelcomeMessage closes its open
                // pop-up, as the disable branch does.
                view?.hideWelcomeMessage()
            } else {
                Timber.tag("EVENT_BUS_VTRANS").d("subscribeToViewTransitionEvents dismissing blackmask")
                view?.hideDialogs()
            }
        }
    }
}
