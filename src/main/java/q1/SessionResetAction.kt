/*
 * Runs one of two session actions on the given SessionServiceImpl, picked by kind. Kind 0 sends a
 * guest analytics event, and any other kind resets the stored user preferences to their defaults.
 */
package q1

import java.util.HashMap
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import rx.functions.Action0

internal class SessionResetAction(private val session: SessionServiceImpl, private val kind: Int) : Action0 {
    override fun call() {
        when (kind) {
            0 -> {
				// The tags describe a signed-out user: a placeholder first name, the GUEST
				// registration level and the platform.
				val tagMap = HashMap<String, Any>().apply {
					put("UFirstName", "Friend")
					put("URegLevel", UserTypePermission.GUEST.toString())
					put("UPlatform", "Android")
				}
                session.mAnalyticsManagerEngine.trackEventDetailed(true, "", tagMap, false, "")
            }
            else -> {
                // Each stored user value is cleared or set back to a default: zero counters and
                // coin balance, empty market and address, ads not disabled and notifications on.
                session.mAppPref.setUserFirstName(null)
                session.mAppPref.setLastPrompt(0, null)
                session.mAppPref.clearUserData()
                session.mAppPref.clearSession()
                session.mAppPref.setRewardExpiry(0, null)
                session.mAppPref.setClickCount(0)
                session.mAppPref.setCoinBalance(0)
                session.mAppPref.setMarket("")
                session.mAppPref.setDisableAds(false)
                session.mAppPref.setNotificationsEnabled(true)
                session.mAppPref.resetStreak()
                session.mAppPref.setUserAddress("")
            }
        }
    }
}
