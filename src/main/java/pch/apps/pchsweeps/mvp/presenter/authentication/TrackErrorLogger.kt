/*
 * Logs a failed FR upgrade tracking event through Timber, answering true for every error.
 */
package pch.apps.pchsweeps.mvp.presenter.authentication

import timber.log.Timber

private object TrackErrorLogger : (Throwable) -> Boolean {
        override fun invoke(error: Throwable): Boolean {
            Timber.e(error, "Error While sending FR upgrade event")
            return true
        }
    }
