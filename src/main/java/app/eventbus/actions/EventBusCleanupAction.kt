package app.eventbus.actions

import pch.apps.pchsweeps.eventbus.CalvaRaModalEventBus
import pch.apps.pchsweeps.mvp.presenter.nav_bar.NavBarPresenterImpl

import rx.functions.Action0

// Runs one of several cleanup actions on the target, selected by kind.
class EventBusCleanupAction(val target: Any, val kind: Int)
    : Action0 {
    override fun call() {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 expect a CalvaRaModalEventBus target; any other type throws
                // ClassCastException here.
                val bus = target as CalvaRaModalEventBus
                bus.actionBus = null
            }
            1 -> {
                val bus = target as CalvaRaModalEventBus
                bus.stateChangeBus = null
            }
            else -> {
                // Every kind other than 0 and 1 lands here, so an unknown kind is treated as the
                // nav bar reset.
                val servicePresenter = target as NavBarPresenterImpl
                // A null view is allowed and skips showDefault without error.
                servicePresenter.view?.showDefault()

                return
            }
        }
    }
}
