/*
 * Logs a failure while logging a critical error, then always returns true.
 */
package pch.apps.pchsweeps.mvp.presenter

import timber.log.Timber

internal object LogErrorCriticalHandler : (Throwable) -> Boolean {
    override fun invoke(t: Throwable): Boolean {
        Timber.e(t, "error trying to log Error Critical")
        return true
    }
}
