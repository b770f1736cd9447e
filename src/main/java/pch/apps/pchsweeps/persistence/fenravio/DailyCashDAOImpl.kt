/*
 * Fetches Daily Cash entry counts and winners over the network, keeps winners in a process-wide
 * in-memory cache, and stores entry counts and notification flags as JSON in AppPref. Each
 * overriding method returns a Single or Completable, and those built with fromCallable or
 * fromAction do their work only when subscribed. Network replies are decoded with Gson only on
 * HTTP 200, and other codes give empty defaults. getCachedEntries and getCachedDailyCash can only
 * report winners after saveWinners has run.
 */
package pch.apps.pchsweeps.persistence.fenravio

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.WinnersInfo
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.persistence.cache.ExpirationPolicy
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtData
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtDataBuilder
import pch.apps.pchsweeps.persistence.fenravio.model.DailyCashCurrentEntries
import pch.apps.pchsweeps.persistence.fenravio.model.WinnersInfoResponse
import pch.apps.pchsweeps.persistence.exception.RxParseException
import pch.apps.pchsweeps.persistence.network.GenericWebClient
import pch.apps.pchsweeps.utils.AppPref

class DailyCashDAOImpl(
    val genericWebClient: GenericWebClient,
    val dailyCashAPI: DailyCashAPI,
    val myTrueTime: MyTrueTime,
    val gson: Gson,
    val preferences: AppPref
): DailyCashDAO {

    /**
     * Because this is an object, the cached winners are shared by every DailyCashDAOImpl instance
     * and last only while the process lives. The value is null until saveWinners runs.
     */
    object Cache {
        var winnersInfoCache: ExpiryGmtData<WinnersInfo>? = null
    }

    object Tags {
        /**
         * Simple class names used as prefixes in the messages passed to ServiceUtils.handleError.
         */
        val daoTag: String = DailyCashDAOImpl::class.java.simpleName
        val winnersResponseTag: String = WinnersInfoResponse::class.java.simpleName
        val currentEntriesTag: String  = DailyCashCurrentEntries::class.java.simpleName
    }

    override fun getDailyCashCurrentEntries(): Single<DailyCashCurrentEntries> {
       return dailyCashAPI.getDailyCashEntries()
            .map {
                // Only a 200 reply is parsed. Any other status gives DailyCashCurrentEntries(0),
                // so subscribers get a normal value rather than an error.
                when(it.code()) {
                    200 -> {
                        try {
                            // A null body makes !! throw inside the try, so it is logged and
                            // wrapped just like a Gson parse failure.
                            val bytes = it.body()!!.bytes()
                            val payloadAsString = String(bytes, Charsets.UTF_8)
                            gson.fromJson(payloadAsString, DailyCashCurrentEntries::class.java)
                        } catch (e: Exception) {
                            ServiceUtils.handleError(
                                preferences,
                                "${Tags.daoTag}: Error parsing response to ${Tags.currentEntriesTag}",
                                e
                            )
                            // Throwing inside map turns the Single into an error carrying
                            // RxParseException, after handleError has logged it.
                            throw RxParseException(e)
                        }
                    }
                    else -> {
                        DailyCashCurrentEntries(0)
                    } }
            }
    }

     override fun getCachedDailyCash(): Single<Boolean> =
            Single.fromCallable {
                // A missing cache gives false. The "" gmt matches the one putWinnersInCache stores
                // with.
                Cache.winnersInfoCache?.isValid(myTrueTime.getCurrentTime().time, "") ?: false
            }

    override fun getCachedEntries(): Single<WinnersInfo> {
        // The callable reads Cache when subscribed and errors with MissingCacheException if
        // nothing valid is there.
        return Single.fromCallable(WinnersCacheCallable(this))
    }

    override fun getDailyCashPreviousEntries(credentials: UserCredentials): Single<Int> {
        return Single.fromCallable() {
            // The count saved for this user (by gmt); none saved reads as 0.
            val cache: ExpiryGmtData<Int?>? =
                gson.fromJson(preferences.getDailyCashPreviousEntries(), DailyCashPreviousEntriesCacheToken().type)
            // Validity is checked against this caller's gmt, which is the value saveEntryCount
            // stores beside the count.
            cache?.takeIf { it.isValid(myTrueTime.getCurrentTime().time, credentials.gmt) }?.data ?: 0
        }


    }

     override fun saveWinners(info: WinnersInfo, expirationPolicy: ExpirationPolicy) : Completable {
        return Completable.fromAction {
            run {
                // Replaces any earlier cached winners outright, along with their policy.
                putWinnersInCache(info, expirationPolicy)
            }
        }

    }


    override fun saveEntryCount(coins: Int, credentials: UserCredentials): Completable {
            return Completable.fromAction {
                run {
                    // Only one count is kept in preferences, so saving for one gmt overwrites a
                    // count saved for any other.
                    preferences.setDailyCashPreviousEntries(gson.toJson(ExpiryGmtDataBuilder.create(ExpirationPolicy.NEVER, credentials.gmt, coins)))
                }
            }

    }


    override fun getDailyNotification(gmt: String, contestId: String): Single<Boolean> {
        return Single.fromCallable {
            val notificationsMap: Map<String, Boolean>? =
                gson.fromJson(preferences.getDailyCashDailyNotificationList(), DailyNotificationMapToken().type)
            // Keys join contestId and gmt with no separator: contestId "7" with gmt "42" gives
            // "742". An absent map or key reads as false.
            val notificationStatus = notificationsMap?.get(contestId + gmt) ?: false
            notificationStatus
        }
    }

    override fun getFirstTimeNotification(gmt: String, contestId: String): Single<Boolean> {
        return Single.fromCallable {
            val notificationsMap: Map<String, Boolean>? =
                gson.fromJson(preferences.getDailyCashFirstTimeNotificationList(), FirstTimeNotificationMapToken().type)
            val notificationStatus = notificationsMap?.get(contestId + gmt) ?: false
            notificationStatus
        }
    }

    override fun storeDailyNotification(gmt: String, contestId: String): Completable {
        return Completable.fromAction {
            // Marks the contest as notified and writes the whole map back as JSON
            val dailyNotifications: MutableMap<String, Boolean> =
                gson.fromJson<Map<String, Boolean>>(preferences.getDailyCashDailyNotificationList(), StoreDailyNotificationMapToken().type)
                    ?.toMutableMap() ?: HashMap()
            // If Gson yields null, a fresh HashMap is used. Otherwise earlier entries are kept and
            // rewritten with this one.
            dailyNotifications[contestId + gmt] = true
            val json = gson.toJson(dailyNotifications)
            preferences.setDailyCashDailyNotificationList(json)
        }
    }

    override fun storeFirstTimeNotification(gmt: String, contestId: String): Completable {
        return Completable.fromAction {
            // Marks the contest as notified and writes the whole map back as JSON
            val firstTimeNotifications: MutableMap<String, Boolean> =
                gson.fromJson<Map<String, Boolean>>(preferences.getDailyCashFirstTimeNotificationList(), StoreFirstTimeNotificationMapToken().type)
                    ?.toMutableMap() ?: HashMap()
            firstTimeNotifications[contestId + gmt] = true
            val json = gson.toJson(firstTimeNotifications)
            preferences.setDailyCashFirstTimeNotificationList(json)
        }
    }

    override fun getWinnersInfo(winnersURL: String, userCredentials: UserCredentials): Single<WinnersInfoResponse> {
                // An empty URL skips the network and yields an empty winners list at once, the
                // same result as a non-200 reply.
                return when (winnersURL.isNotEmpty()) {
                    true -> genericWebClient.get(winnersURL).map {
                        when(it.code()) {
                            200 -> {
                                try {
                                    // As in getDailyCashCurrentEntries, a null body or bad JSON is
                                    // logged and rethrown as RxParseException.
                                    val bytes = it.body()!!.bytes()
                                    val payloadAsString = String(bytes, Charsets.UTF_8)

                                    gson.fromJson(payloadAsString, WinnersInfoResponse::class.java)

                                } catch (e: Exception) {
                                    ServiceUtils.handleError(
                                        preferences,
                                        "${Tags.daoTag}: Error parsing response to ${Tags.winnersResponseTag}",
                                        e
                                    )
                                    throw RxParseException(e)
                                }

                            } else -> { WinnersInfoResponse(emptyList()) }
                        }

                    }

                    false -> Single.just(WinnersInfoResponse(emptyList()))

            }
    }

    private fun putWinnersInCache(winnersInfo: WinnersInfo, expirationPolicy: ExpirationPolicy) {
        // Stored with "" as gmt, so the winners are not tied to a user. Readers here also pass ""
        // to isValid.
        Cache.winnersInfoCache = ExpiryGmtDataBuilder.create( expirationPolicy, "", winnersInfo)
    }
}
