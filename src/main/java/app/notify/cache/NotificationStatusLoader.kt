package app.notify.cache

import com.google.gson.reflect.TypeToken
import pch.apps.pchsweeps.persistence.fenravio.DailyCashDAOImpl
import java.util.concurrent.Callable

/**
 * Retrieves the notification status from cache
 */
class NotificationStatusLoader
(private val dao: DailyCashDAOImpl,
 private val contestId: String,
 private val gmt: String,
 private val branch: Int) : Callable<Boolean> {

    @Throws(Exception::class)
    override fun call(): Boolean {
        // Here branch 0 reads the daily map and any other branch reads the first-time map, the
        // reverse of NotificationStoreAction.
        return when (branch) {
            0 -> {
                // Retrieve Daily cache | Branch 0
                // Cache is not yet created or the cache from a different game
                val isDifferentGame = dao.preferences.getGameId() != contestId
                // A cache from another contest counts as unset, so the result is false without
                // parsing any JSON.
                if (isDifferentGame) {
                    // Unset
                    false
                } else {
                    // Cache is active
                    val preferences = dao.preferences
                    // Retrieve cache expiry time
                    val lastUpdate = preferences.getUpdateCheckTime()

                    // Retrieve saved cache
                    val json = preferences.getEmail()
                    // The daily map comes from email, where NotificationStoreAction writes it; a null or empty string can make
                    // fromJson return null, and the containsKey call below would then throw.
                    val mapNotifications = dao.gson.fromJson<Map<String, Boolean>>(json, DailyNotificationsMap().type)
                    // Retrieve status for this gmt if the cache has not expired
                    if (mapNotifications.containsKey(gmt) && (lastUpdate >= dao.myTrueTime.currentTime.time)) {
                        // A key present with a null value also gives false.
                        mapNotifications[gmt] ?: false
                    } else {
                        false
                    }
                }
            }
            else -> {
                // Retrieve First time cache | Branch 1
                val isDifferentGame = dao.preferences.getGameId() != contestId
                if (isDifferentGame) {
                    // Unset
                    false
                } else {
                    // Cache is active
                    val json = dao.preferences.getFcmToken()
                    // Retrieve saved cache
                    val mapNotifications = dao.gson.fromJson<Map<String, Boolean>>(json, FirstTimeNotificationsMap().type)
                    // Retrieve status for this gmt
                    if (mapNotifications.containsKey(gmt)) {
                        mapNotifications[gmt] ?: false
                    } else {
                        false
                    }
                }
            }
        }
    }

    // Branch 1
    private class FirstTimeNotificationsMap : TypeToken<Map<String, Boolean>>()

    // Branch 0
    private class DailyNotificationsMap : TypeToken<Map<String, Boolean>>()
}
