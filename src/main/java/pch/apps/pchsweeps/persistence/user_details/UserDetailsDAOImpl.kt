/*
 * Stores user details in AppPref preferences, using Gson for the JSON-encoded entries and
 * SegmentationAPI for the only network call. Most methods wrap one preference read or write in a
 * Completable or Single, so the work runs on subscription. getUserSegmentation compares a stored
 * expiry time with the current time to decide whether to return the comma-joined segments from
 * disk or fetch them, parse the Segmentation response and trim the codes. Unless the cache is
 * bypassed, it then stores the fetched segments until the next server start of day.
 */
package pch.apps.pchsweeps.persistence.user_details

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.model.UserAttributionResult
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.persistence.user_details.model.UserSource
import pch.apps.pchsweeps.mvp.domain.services.user_details.exception.RxInvalidUserSegments
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.mvp.model.segmentation.Segmentation
import pch.apps.pchsweeps.persistence.cache.CacheUtils
import pch.apps.pchsweeps.persistence.cache.CacheUtils.CacheValidationType
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtData
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.TimeUtils
import retrofit2.Response
import timber.log.Timber

class UserDetailsDAOImpl(
    private val segmentationAPI: SegmentationAPI,
    val gson: Gson,
    val preferences: AppPref,
    val mMyTrueTime: MyTrueTime
) : UserDetailsDAO {
    override fun setCampaign(campaign: String?): Completable {
        return Completable.fromAction {
            preferences.setAfCampaign(campaign)
        }
    }

    override fun getUserLevel(): Single<String> {
        // The !! turns a missing level into a NullPointerException, which fromCallable delivers as
        // the Single's error.
        return Single.fromCallable { preferences.getUserDetailLevel()!! }
    }

    override fun getSegmentsCache(): Single<List<String>> {
        return Single.fromCallable {
            // No expiry check happens here, so this returns whatever the last caching fetch
            // stored, even after it has expired.
            StringUtils.split(
                preferences.getUserCurrentSegments(),
                ","
            )
        }
    }

    override fun getUserSegmentation(
        gmtPlain: String,
        cbl: BaseLogService.CentralBusinessLocationType
    ): Single<List<String>> {
        // The cache choice is made when this method is called, not on subscription.
        val cacheExpiry = preferences.getUserCurrentSegmentsExpirationDate()
        // A nonzero expiry that isWithinValidityWindow accepts gives IGNORE, which fetches but
        // doesn't store. Otherwise an expiry at or after now gives VALID, which reads from disk,
        // and anything else gives INVALID, which fetches and stores. An expiry of 0 is INVALID,
        // because the current time is past 0.
        val cacheType = if (cacheExpiry != 0L && CacheUtils.isWithinValidityWindow(cacheExpiry)) {
            CacheValidationType.IGNORE
        } else if (System.currentTimeMillis() <= cacheExpiry) {
            CacheValidationType.VALID
        } else {
            CacheValidationType.INVALID
        }
        if (cacheType === CacheValidationType.VALID) {
            Timber.d("using disk cache for segments")
            val segmentsFromCacheParsed = StringUtils.split(
                preferences.getUserCurrentSegments(),
                ","
            )
            return Single.just(segmentsFromCacheParsed)
        } else {
            Timber.d("disk cache empty or expired, refreshing segments")
            val ignoreCache = cacheType === CacheValidationType.IGNORE
            val headers: MutableMap<String, String> = HashMap()
            headers["Gmt"] = gmtPlain
            val body: MutableMap<String, String> = HashMap()
            body["Gmt"] = gmtPlain
            val request: Single<Response<ResponseBody>>
            // Rated users get the overload that also sends PARAM_NAME set to SEGMENTATION. Both
            // overloads send the Gmt body and cbl.value as Cblcode.
            if (preferences.isRated()) {
                request =
                    segmentationAPI.postDetails(body, "SEGMENTATION", cbl.value)
            } else {
                request = segmentationAPI.postDetails(body, cbl.value)
            }
            // A throw inside map ends the Single with that error. Any status other than 200, other
            // 2xx codes included, becomes RxInvalidUserSegments carrying the error body.
            return request.map { response: Response<ResponseBody> ->
                if (response.code() != 200) {
                    val errorBody: String = ServiceUtils.getErrorBody(response)
                    throw RxInvalidUserSegments(errorBody)
                } else {
                    // A null body, unreadable bytes or bad JSON are all reported through
                    // ServiceUtils.handleError and rethrown wrapped in RxInvalidUserSegments.
                    try {
                        val body = response.body()
                        val rawData = body!!.bytes()
                        val json = String(rawData)
                        gson.fromJson(json, Segmentation::class.java)
                    } catch (exception: Exception) {
                        ServiceUtils.handleError(
                            preferences,
                            Tags.daoTag + ": Error parsing parseUserLevel response to " + Tags.segmentationTag,
                            exception
                        )
                        throw RxInvalidUserSegments(exception)
                    }
                }
            }.map { segmentation: Segmentation ->
                try {
                    val customSegments = segmentation.segments
                    val segmentsFromApi: MutableList<String> = ArrayList()
                    // A null list yields an empty result and null entries are skipped. An entry
                    // with a null code fails the !! and is caught below.
                    if (customSegments != null) for (segment in customSegments) {
                        if (segment != null) {
                            // The predicate trims every leading and trailing character up to and
                            // including the space, control characters among them, so ' A1\n'
                            // becomes 'A1'.
                            segmentsFromApi.add(segment.code!!.trim { it <= ' ' })
                        }
                    }
                    segmentsFromApi
                } catch (exception: Exception) {
                    ServiceUtils.handleError(
                        preferences,
                        Tags.daoTag + ": Error parsing parseUserLevel response to " + Tags.segmentationTag,
                        exception
                    )
                    throw RxInvalidUserSegments(exception)
                }

                // keep the segments on disk until the next start of day
            }.map { segmentsFromApi: List<String> ->
                if (!ignoreCache) {
                    var expiresAt = TimeUtils.getServerStartOfDay().timeInMillis
                    if (expiresAt < System.currentTimeMillis())
                        // If the returned start of day has already passed, one day of 86,400,000
                        // ms is added. A start of day two hours ago therefore gives an expiry 22
                        // hours from now.
                        expiresAt += 86400000L
                    // Comma-joined to match the split in getSegmentsCache and in the VALID branch.
                    val segmentsToCache = StringUtils.join(",", segmentsFromApi)
                    preferences.setUserCurrentSegments(
                        expiresAt,
                        segmentsToCache
                    )
                    // Integer division truncates, so 22.9 hours is logged as 22.
                    Timber.d("Segments' cache expires in " + (expiresAt - System.currentTimeMillis()) / 3600000 + " hours")
                }
                segmentsFromApi
            }
        }
    }


    override fun setMediaSource(mediaSource: String?): Completable {
        return Completable.fromAction {
            preferences.setAfMediaSource(mediaSource)
        }
    }

    override fun clearAttributionResult(): Completable {
        return Completable.fromAction {
            preferences.setUserAttributionResult(null)
        }
    }

    /**
     * The preferences are read at call time and wrapped with Single.just, so a later subscription
     * still sees the values from the call.
     */
    override fun getUrlCredentials(appsFlyerID: String): Single<Map<String, String>> {
        val credentials: MutableMap<String, String> = HashMap()
        credentials["em"] = preferences.getPartnerId()
        credentials["e"] = preferences.getUserLastName()
        // The deep link and campaign are joined with a pipe, so X and Y give "X|Y". Only the media
        // source goes through orEmpty, which sends a null source as an empty string.
        credentials["fs"] = preferences.getDeepLink() + "|" + preferences.getAfCampaign()
        credentials["af"] = appsFlyerID
        credentials["jeb"] = preferences.getUserLastName()
        credentials["emh"] = preferences.getAuthToken()
        credentials["afMediaSourceOnly"] = preferences.getAfMediaSource().orEmpty()
        return Single.just<Map<String, String>>(credentials)
    }

    override fun setUserDataFlag(userDataFlag: Boolean): Completable {
        return Completable.fromAction {
            preferences.setSendUserDataToAdvertisers(userDataFlag)
        }
    }

    override fun saveFirstVisitOfTheDayCache(gmt: String): Single<Boolean> {
        return Single.fromCallable {
            // The Single emits true once the write returns, and ends with the error if the write
            // throws.
            preferences.setUserFirstVisitOfTheDayCache(gmt)
            true
        }
    }

    override fun loadFirstVisitOfTheDayCache(gmt: String): Single<Boolean> {
        return Single.fromCallable {
            // When no JSON is stored, Gson returns null and the result is false.
            val cache: MutableMap<String?, ExpiryGmtData<Boolean>?>? =
                gson.fromJson(preferences.getUserFirstVisitOfTheDayCache(), FirstVisitCacheTypeToken().type)
            // Only the presence of a non-null entry for this gmt counts, and its expiry data isn't
            // checked.
            cache?.get(gmt) != null
        }
    }

    override fun markInstallEventSent(): Completable {
        return Completable.fromAction {
            preferences.setInstallEventSent()
        }
    }

    override fun getInstallEventSent(): Single<Boolean> {
        return Single.fromCallable {
            preferences.isInstallEventSent()
        }
    }

    override fun setUserLevel(levelName: String): Completable {
        return Completable.fromAction { preferences.setUserDetailLevel(levelName) }
    }

    override fun getTrackingToken(): Single<String> {
        return Single.fromCallable {
            preferences.getTrackingToken()
        }
    }

    override fun getInformationReady(): Single<Boolean> {
        return Single.fromCallable {
            preferences.isInstallInformationReady()
        }
    }

    override fun setTrackingToken(tid: String?): Completable {
        return Completable.fromAction {
            preferences.setTrackingToken(tid)
        }
    }

    override fun setAttributionResult(userAttributionResult: UserAttributionResult): Completable {
        return Completable.fromAction {
            preferences.setUserAttributionResult(gson.toJson(userAttributionResult))
        }
    }

    override fun getUserDataFlag(): Single<Boolean> {
        return Single.fromCallable {
            preferences.isSendUserDataToAdvertisers()
        }
    }

    override fun getAttributionResult(): Single<UserAttributionResult> {
        // After clearAttributionResult, Gson returns null, and fromCallable turns that null into a
        // NullPointerException error.
        return Single.fromCallable {
            gson.fromJson(preferences.getUserAttributionResult(), UserAttributionResult::class.java)
        }
    }

    /**
     * Simple class names used to prefix the parse-error messages sent to ServiceUtils.handleError.
     */
    object Tags {
        val daoTag = UserDetailsDAOImpl::class.java.simpleName
        val segmentationTag = Segmentation::class.java.simpleName
    }

    override fun getUserSource(): Single<UserSource> {
        return Single.fromCallable { UserSource(preferences.getAfMediaSource(), preferences.getAfCampaign()) }
    }
}
