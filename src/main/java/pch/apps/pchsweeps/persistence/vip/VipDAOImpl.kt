/*
 * Loads the VIP configuration by checking a preferences-backed disk cache, then an in-memory
 * cache, then the network through VipAPI. A fetched response is parsed with Gson. Unless either
 * cache was judged IGNORE, the result is stored in the shared memory cache, and for some configs
 * on disk, with both copies expiring at the next server start of day. The memory cache is one
 * companion-object slot keyed by the user's gmt, so every instance shares it. The badge call
 * reuses this config path, and the alert call only checks the response status.
 */
package pch.apps.pchsweeps.persistence.vip

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.mvp.model.vip.VipConfig
import pch.apps.pchsweeps.persistence.cache.CacheUtils
import pch.apps.pchsweeps.persistence.vip.exception.RXInvalidAlertShownException
import pch.apps.pchsweeps.persistence.vip.exception.RXInvalidVipStatusException
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.TimeUtils
import timber.log.Timber

class VipDAOImpl(

        private val vipAPI: VipAPI,
        private val gson: Gson,
        private val preferences: AppPref
) : VipDAO {

    /**
     * Class and config names, used in the message logged when parsing fails.
     */
    object Tags {
        val implTag: String = VipDAOImpl::class.java.simpleName
        val configTag: String = VipConfig::class.java.simpleName
    }

    /**
     * One cached config with the gmt it was fetched for and its expiry in epoch milliseconds; the
     * constructors set all three together or leave all three null.
     */
    class VipConfigCache {

        val gmt: String?
        val config: VipConfig?
        val expiryMillis: Long?

        //empty cache
        constructor() {
            gmt = null
            config = null
            expiryMillis = null
        }

        constructor(gmt: String, config: VipConfig, expiryMillis: Long) {
            this.gmt = gmt
            this.config = config
            this.expiryMillis = expiryMillis
        }
    }

    /**
     * Shared by all VipDAOImpl instances; getVipConfig replaces the whole object rather than
     * changing its fields.
     */
    companion object {

        //initialize with a null cache
        var memoryCache = VipConfigCache()
    }

    override fun getVipConfig(userCredentials: UserCredentials, skipCache: Boolean): Single<VipConfig?> {

        // A memory hit requires this gmt to equal the cached gmt; a null gmt never matches.
        val gmt = userCredentials.gmt
        // The disk cache expiry is stored with the config; zero means no disk entry.
        var installTimeToUse = preferences!!.getVipConfigExpirationDate()

        //try to see if data is available on disk
        var diskCacheValidationState = if (installTimeToUse != 0.toLong() && CacheUtils.isWithinValidityWindow(installTimeToUse)) {

            // IGNORE is tested before VALID, so once the helper accepts a nonzero expiry the disk
            // copy is neither used nor rewritten after the fetch.
            CacheUtils.CacheValidationType.IGNORE
        }
        else if (System.currentTimeMillis() <= installTimeToUse) {

            //valid disk cache exists
            CacheUtils.CacheValidationType.VALID
        }
        else {

            //disk cache invalid/unavailable
            CacheUtils.CacheValidationType.INVALID
        }

        // Only VALID returns early; a stored expiry of zero always ends INVALID, because the
        // current time is later than zero.
        if (diskCacheValidationState == CacheUtils.CacheValidationType.VALID) {

            Timber.d("using disk cache!")
            // The stored JSON is parsed again on each disk hit, and no memory entry is created
            // from it.
            return Single.just(gson.fromJson(preferences.getVipConfig(), VipConfig::class.java))
        }
        else {

            //disk cache not valid, check memory cache
            var memCacheValidationState = if (!skipCache) {

                // A gmt mismatch or an empty slot yields DISABLED, the same result as skipCache
                // being true.
                val cachedConfig = if (gmt != null && gmt == memoryCache.gmt) memoryCache.config else null

                if (cachedConfig != null) {

                    // A non-null config means the three-argument constructor ran, so the expiry is
                    // set as well.
                    val expiresMs = memoryCache.expiryMillis!!

                    // Same three-way test as the disk cache, applied to the memory entry's expiry.
                    if (expiresMs != 0.toLong() && CacheUtils.isWithinValidityWindow(expiresMs)) {

                        CacheUtils.CacheValidationType.IGNORE
                    }
                    else if (System.currentTimeMillis() <= expiresMs) {

                        //valid memory cache exists
                        CacheUtils.CacheValidationType.VALID
                    }
                    else {

                        //memory cache expired
                        CacheUtils.CacheValidationType.INVALID
                    }
                }
                else CacheUtils.CacheValidationType.DISABLED
            } else CacheUtils.CacheValidationType.DISABLED

            if (memCacheValidationState == CacheUtils.CacheValidationType.VALID) {

                Timber.d("using mem cache!")
                return Single.just(if (gmt != null && gmt == memoryCache.gmt) memoryCache.config else null)
            }
            else {

                Timber.d("No cache available, fetching vip config")

                // After any IGNORE verdict, the fetched config is returned but cached neither in
                // memory nor on disk.
                var ignoreCache = (memCacheValidationState == CacheUtils.CacheValidationType.IGNORE
                        || diskCacheValidationState == CacheUtils.CacheValidationType.IGNORE)
                val hasRated = preferences.isRated()

                // Rated users send the PARAM_NAME header with VIP_STATUS; other users call the
                // header-less overload.
                var vipStatus = if (hasRated) vipAPI!!.getVIPStatus("VIP_STATUS")
                else vipAPI!!.getVIPStatus()

                // An exception thrown inside these mappers reaches the subscriber as onError, so a
                // failed status or parse leaves both caches untouched.
                return vipStatus!!.map<VipConfig>
                { tResponse ->

                    if (tResponse.code() != 200) {

                        // Any code other than 200, including other 2xx codes, counts as a failure
                        // and carries the error body.
                        val errorMsg = ServiceUtils.getErrorBody(tResponse)
                        throw RXInvalidVipStatusException(errorMsg)
                    }
                    else {

                        try {

                            // The body is decoded as UTF-8 before Gson parses it; a null body
                            // fails the unwrap and is handled by the catch below.
                            val bytes = tResponse.body()!!.bytes()
                            val responseString = String(bytes, Charsets.UTF_8)
                            gson.fromJson(responseString, VipConfig::class.java)
                        }
                        catch (e: Exception) {

                            // The failure is logged with the class and config names, then rethrown
                            // wrapped.
                            ServiceUtils.handleError(preferences, Tags.implTag + ": Error parsing getVipStatus response to " + Tags.configTag, e)
                            throw RXInvalidVipStatusException(e)
                        }
                    }
                }.map { vipConfig ->

                    //save response to mem cache
                    if (!ignoreCache) {

                        // Example: if the server day started at 10:00 today and it is now 15:00,
                        // the expiry becomes 10:00 tomorrow; otherwise the start time is used as
                        // is.
                        var expiresMs = TimeUtils.getServerStartOfDay().timeInMillis
                        if (expiresMs < System.currentTimeMillis()) expiresMs += 86_400_000 //use the next day if the current time is already past it

                        //save to mem cache
                        memoryCache = VipConfigCache(

                                gmt = gmt,
                                config = vipConfig,
                                expiryMillis = expiresMs
                        )

                        //save to disk cache
                        if (vipConfig.activityToday == 1 && vipConfig.alert != 2) {

                            // Disk storage requires both activityToday == 1 and alert != 2;
                            // otherwise only the memory copy is kept.
                            val vipConfigJSON = gson.toJson(vipConfig)
                            preferences.setVipConfig(expiresMs, vipConfigJSON)
                            // Integer division truncates, so 19.9 hours remaining is logged as 19.
                            Timber.d("Vip Config's cache expires in: ${(expiresMs - System.currentTimeMillis()) / (1_000 * 60 * 60)} hours")
                        }
                    }

                    vipConfig
                }
            }
        }
    }

    /**
     * Completes when the alert update returns 200 and errors with the error body otherwise;
     * ignoreElement discards the Unit value.
     */
    override fun notifyAlertShown(userCredentials: UserCredentials): Completable {

        return vipAPI!!.updateVIPAlert().map { tResponse ->

            if (tResponse.code() != 200) {

                val errorMsg = ServiceUtils.getErrorBody(tResponse)
                throw RXInvalidAlertShownException(errorMsg)
            }

            Unit
        }.ignoreElement()
    }

    /**
     * The badge is read from whatever config getVipConfig resolves, so it follows the same disk,
     * memory and expiry rules.
     */
    override fun getVipBadgeStatus(userCredentials: UserCredentials): Single<Int?> {

        // Passes false, which is the only case where the memory cache is checked.
        return getVipConfig(userCredentials, false)
                .map { vipConfig -> vipConfig?.badge }
    }
}
