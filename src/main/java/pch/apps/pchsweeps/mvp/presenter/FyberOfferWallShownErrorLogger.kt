/*
 * Logs failures while dispatching the offer wall shown event through Timber; the error isn't
 * rethrown.
 */
package pch.apps.pchsweeps.mvp.presenter

import timber.log.Timber

internal object FyberOfferWallShownErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.e(t, "There was an error while dispatching Fyber Offer Wall shown event...")
    }
}
