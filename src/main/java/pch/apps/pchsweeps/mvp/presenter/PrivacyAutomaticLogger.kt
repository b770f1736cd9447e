/*
 * Debug-logs whether the compliance API was notified when the privacy change happened without user
 * interaction.
 */
package pch.apps.pchsweeps.mvp.presenter

import timber.log.Timber

private object PrivacyAutomaticLogger : (Any) -> Unit {
    override fun invoke(result: Any) {
        Timber.d("notifyPrivacyManagerChangeAndStoreSellUserDataFlag triggered without user interaction,  notified the compliance API?: ${result as Boolean}")
    }
}
