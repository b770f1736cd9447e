/*
 * Serves the app config as a Single. While the in-memory cached ConfigResponse is still valid for
 * the current MyTrueTime time, it is returned directly. Otherwise the config is fetched through
 * AppConfigAPI, required to have HTTP 200, parsed with Gson, and cached under a midnight
 * expiration policy. Non-200 responses fail with RxRequestFailedException; parse errors are
 * reported through ServiceUtils.handleError and fail with RxParseException.
 */
package pch.apps.pchsweeps.persistence.app_services

import com.google.gson.Gson
import io.reactivex.Single
import okhttp3.ResponseBody
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.persistence.app_services.model.ConfigResponse
import pch.apps.pchsweeps.persistence.cache.ExpirationPolicy
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtData
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtDataBuilder
import pch.apps.pchsweeps.persistence.exception.RxParseException
import pch.apps.pchsweeps.persistence.exception.RxRequestFailedException
import pch.apps.pchsweeps.utils.AppPref
import retrofit2.Response
import timber.log.Timber

/**
 *
 * Used to access the app data config
 *
 */
class AppDataConfigDAOImpl(
    val appConfigAPI: AppConfigAPI,
    val gson: Gson,
    val appPref: AppPref,
    val myTrueTime: MyTrueTime) : AppDataConfigDAO {

    /**
     * Null until the first successful fetch, and replaced by each later network result.
     */
    private var cache: ExpiryGmtData<ConfigResponse>? = null

    private val cacheKey = "GENERIC_APP_DATA_CACHE"

    /**
     * The lock covers only choosing and building the Single; the cache is written later, when a
     * subscriber's network result is mapped.
     */
    @Synchronized
    override fun getAppDataConfig(): Single<ConfigResponse> {
        // A null cache, as on the first call, skips the validity check and goes to the network.
        return if (cache != null && cache!!.isValid(myTrueTime.currentTime.time, cacheKey)) {
            Timber.d("getAppDataConfig using cache")
            Single.just(cache!!.data)
        } else {
            Timber.d("getAppDataConfig no cache found, retrieving app data config...")
            appConfigAPI.getPCHAppConfig()
                .map { responseBody: Response<ResponseBody> ->

                    if (responseBody.code() != 200) {
                        throw RxRequestFailedException(
                            ServiceUtils.getErrorBody(
                                responseBody
                            )
                        )
                    }
                    try {
                        gson.fromJson(
                            String(responseBody.body()!!.bytes()),
                            ConfigResponse::class.java
                        )
                    } catch (e: Exception) {
                        ServiceUtils.handleError(
                            appPref,
                            "AppDataConfigDAOImpl: Error parsing response to ConfigResponse",
                            e
                        )
                        throw RxParseException(e)
                    }
                }
                .map { appData: ConfigResponse ->
                    cache =
                        ExpiryGmtDataBuilder.create(ExpirationPolicy.MIDNIGHT, cacheKey, appData)
                    // Passes the parsed object on unchanged, so subscribers get the same instance
                    // now held in the cache.
                    appData
                }
        }
    }
}
