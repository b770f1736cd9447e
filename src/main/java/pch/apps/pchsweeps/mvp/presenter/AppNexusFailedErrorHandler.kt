/*
 * Logs an error thrown while logging the AppNexus ad-failed event, then returns true to mark it
 * handled.
 */
package pch.apps.pchsweeps.mvp.presenter

import timber.log.Timber

private object AppNexusFailedErrorHandler : (Any) -> Any {
    override fun invoke(error: Any): Any {
        Timber.e(error as Throwable, "Error logging AppNexus ad failed event")
        return true
    }
}
