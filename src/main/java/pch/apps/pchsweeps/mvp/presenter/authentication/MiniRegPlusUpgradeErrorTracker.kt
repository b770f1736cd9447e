/*
 * Logs an MR+ upgrade event error and returns true, so onErrorComplete swallows every error.
 */
package pch.apps.pchsweeps.mvp.presenter.authentication

import timber.log.Timber

internal object MiniRegPlusUpgradeErrorTracker : (Throwable?) -> Boolean {
    override fun invoke(throwable: Throwable?): Boolean {
        Timber.e(throwable, "Error While sending MR+ upgrade event")
        return true
    }
}
