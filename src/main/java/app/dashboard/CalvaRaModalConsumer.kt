package app.dashboard

import pch.apps.pchsweeps.mvp.presenter.dashboard.DashboardPresenterImpl

// Shows the grand prize modal or falls back to another tab, then reports that no deep link is pending.
class CalvaRaModalConsumer(private val presenter: DashboardPresenterImpl, private val modalFlag: Boolean, private val modalOption: Boolean): io.reactivex.functions.Consumer<Any?> {
	override fun accept(value: Any?) {
		// A null or non-Boolean value fails this cast before anything is dispatched.
		if (value as Boolean){
			presenter.view?.autoOpenCalvaRa(modalFlag, modalOption)
		} else{
			// Falls back to tab index 3 when the modal is not shown.
			presenter.navigateToIndex(3)
		}
		// Runs on both branches, so the no-deep-link event is always dispatched after either
		// outcome.
		timber.log.Timber.tag("QUEUE_MANAGER").d("DISPATCHING(onEventCalvaRaModalRequested) onDeepLinkEvent NO_DEEP_LINK")
		pch.apps.pchsweeps.eventbus.DeepLinkEventBus.getInstance().dispatchEvent(pch.apps.pchsweeps.eventbus.DeepLinkEventBus.Event(pch.apps.pchsweeps.eventbus.DeepLinkEventBus.Event.Type.NO_DEEP_LINK), "DashboardPresenterImpl")
	}

}
