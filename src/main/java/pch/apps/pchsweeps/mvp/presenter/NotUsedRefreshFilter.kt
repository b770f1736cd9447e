/*
 * Passes only refresh events not yet marked used, as RefreshSubscriptionHandler does after
 * handling one.
 */
package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.eventbus.AppRefreshEventBus

internal object NotUsedRefreshFilter : (AppRefreshEventBus.AppRefreshEvent) -> Boolean {
    override fun invoke(t: AppRefreshEventBus.AppRefreshEvent): Boolean = !t.used
}
