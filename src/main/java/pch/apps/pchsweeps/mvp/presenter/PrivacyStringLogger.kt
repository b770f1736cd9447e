/*
 * Debug-logs the privacy string together with whether the compliance API was notified once the
 * update completes.
 */
package pch.apps.pchsweeps.mvp.presenter

import timber.log.Timber

private class PrivacyStringLogger(private val privacyString: String) :
    (Any) -> Unit {
    override fun invoke(isNotified: Any) {
        Timber.d("notifyPrivacyManagerChangeAndStoreSellUserDataFlag Completed, privacyString: $privacyString notified the compliance API?: ${isNotified as Boolean}")
    }
}
