/*
 * Success consumer for an app refresh that writes a debug line under QUEUE_MANAGER.
 */
package pch.apps.pchsweeps.mvp.presenter

import timber.log.Timber

internal class QueueRefreshSuccessLogger : (Unit) -> Unit {
    override fun invoke(t: Unit) {
        Timber.tag("QUEUE_MANAGER").d("On app refresh successful")
    }
}
