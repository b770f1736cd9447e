/*
 * Logs a failed analytics update as an error, including the throwable.
 */
package pch.apps.pchsweeps.mvp.presenter.splash

import timber.log.Timber

internal val AnalyticsErrorLogger = { error: Throwable? ->
    Timber.e(error,"Phase POST-FINAL: There was an error while updating the analytics")
}
