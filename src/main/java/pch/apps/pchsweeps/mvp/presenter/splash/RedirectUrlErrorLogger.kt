/*
 * Logs a fixed error message when retrieving the blocked-user redirect URL fails; the throwable
 * passed in is not logged.
 */
package pch.apps.pchsweeps.mvp.presenter.splash

import timber.log.Timber

internal val RedirectUrlErrorLogger = {error: Throwable? ->
    Timber.e("Error while retrieving the blocked user redirect URL")
}
