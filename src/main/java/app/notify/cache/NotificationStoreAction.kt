package app.notify.cache

import com.google.gson.reflect.TypeToken
import io.reactivex.functions.Action
import pch.apps.pchsweeps.persistence.fenravio.DailyCashDAOImpl
import pch.apps.pchsweeps.utils.TimeUtils
import timber.log.Timber

/**
 * Store the notification status on the cache
 */
class NotificationStoreAction
    (private val gmt: String,
     private val contestId: String,
     private val dao: DailyCashDAOImpl,
     private val branch: Int) : Action {

    // Status stored for the user
    private val status: Boolean = true

    // Branch 0 writes the first-time map to fcmToken; any other branch writes the daily map to
    // email and refreshes updateCheckTime when expired.
    @Throws(Exception::class)
    override fun run() {
        when (branch) {
            0 -> {
                // Put First time notification | Branch 0
                Timber.d("Store first time notification | Status: $status | User: $gmt | Contest: $contestId")
                val preferences = dao.preferences
                val gson = dao.gson
                // Retrieve saved cache
                var mapNotifications: MutableMap<String, Boolean>
                // A gameId different from contestId means the stored maps belong to another
                // contest, so both maps and the expiry are cleared before writing.
                if (preferences.getGameId() != contestId) {
                    Timber.d("Cache stored is from a different contest")
                    Timber.d("Invalidate notifications cache: Daily & First time")
                    // Clearing fcmToken here is followed by a fresh empty map, so the prior
                    // contest's entries never reach the written JSON.
                    preferences.setFcmToken("")
                    preferences.setEmail("")
                    // An expiry of -1 lies before any current time, so a later daily read treats
                    // the cache as expired.
                    preferences.setUpdateCheckTime(-1L)
                    // Set cache key with the contestId
                    preferences.setGameId(contestId)
                    Timber.d("Initialize first time cache")
                    mapNotifications = HashMap()
                } else {
                    Timber.d("Cache found (contestId: $contestId)")
                    // This reads fcmToken, the same key the write below goes to; a change to
                    // either must keep the pair consistent with the loader.
                    val json = preferences.getFcmToken()
                    mapNotifications = gson.fromJson<Map<String, Boolean>>(json, FirstTimeNotifications().type)?.toMutableMap() ?: HashMap()
                }
                // Update the status for the gmt
                Timber.d("Update cache for user: $gmt --> status: $status")
                // Writing an existing gmt overwrites its entry; the map keeps one status per gmt.
                mapNotifications[gmt] = status
                val json = gson.toJson(mapNotifications)
                preferences.setFcmToken(json)
            }
            else -> {
                // Put Daily notification | Branch 1
                Timber.d("Store daily notification | Status: $status | User: $gmt | Contest: $contestId")
                val preferences = dao.preferences
                val gson = dao.gson
                var mapNotifications: MutableMap<String, Boolean>
                // The daily branch invalidates the same way but keeps going, since the expiry
                // check below decides whether to start fresh.
                if (preferences.getGameId() != contestId) {
                    Timber.d("Cache stored is from a different contest")
                    Timber.d("Invalidate notifications cache: Daily & First time")
                    preferences.setFcmToken("")
                    preferences.setEmail("")
                    preferences.setUpdateCheckTime(-1L)
                    // Set cache key with the contestId
                    preferences.setGameId(contestId)
                }
                // Check last update
                val expired = preferences.getUpdateCheckTime() < dao.myTrueTime.currentTime.time

                // Start a new daily cache once the stored one has expired
                if (expired) {
                    Timber.d("Initialize daily cache")
                    // Expiry is set to 23:59:59 server time, so a cache made at any hour that day
                    // stays valid until that second.
                    val expiryCalendar = TimeUtils.getServerCalendarAt(SERVER_LAST_HOUR, SERVER_LAST_MINUTE, SERVER_LAST_SECOND)
                    preferences.setUpdateCheckTime(expiryCalendar.timeInMillis)
                    // Start with an empty cache
                    mapNotifications = HashMap()
                } else {
                    Timber.d("Cache found (contestId: $contestId) and not expired")
                    // The daily map is read from email, the same key it is written to below; both
                    // must change together.
                    val json = preferences.getEmail()
                    // Retrieve saved cache
                    val dailyMap = gson.fromJson<Map<String, Boolean>>(json, DailyNotifications().type).toMutableMap()
                    mapNotifications = dailyMap
                }
                // Update the status for the gmt
                Timber.d("Update cache for user: $gmt --> status: $status")
                mapNotifications[gmt] = status
                val json = gson.toJson(mapNotifications)
                preferences.setEmail(json)
            }
        }
    }

    // Branch 0
    private class FirstTimeNotifications : TypeToken<Map<String, Boolean>>()

    // Branch 1
    private class DailyNotifications : TypeToken<Map<String, Boolean>>()

    // These three values give 23:59:59, the last second of the server day.
    companion object {
        // End-of-day time used as the daily cache expiry
        private val SERVER_LAST_SECOND = 59
        private val SERVER_LAST_MINUTE = 59
        private val SERVER_LAST_HOUR = 23
    }
}
