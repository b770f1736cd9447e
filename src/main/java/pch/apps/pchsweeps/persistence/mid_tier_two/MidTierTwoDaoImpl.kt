/*
 * Performs the app-load request and turns its response into an AppLoadResult. getAppLoad builds
 * the request map, adds the platform headers, picks one of two postLoad overloads and maps the
 * response through handleAppLoadResponse. That method checks the status and passes the body to
 * parseAppLoadResult, which uses the shared Gson. Failures are thrown inside the Single's map, so
 * subscribers receive them as errors.
 */
package pch.apps.pchsweeps.persistence.mid_tier_two

import com.google.gson.Gson
import io.reactivex.Single
import okhttp3.ResponseBody
import pch.apps.pchsweeps.mvp.domain.services.app_data.exception.RxErrorWhileProcessingAppData
import pch.apps.pchsweeps.mvp.domain.services.app_data.exception.RxErrorWithAppLoadRequest
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadResult
import pch.apps.pchsweeps.persistence.app_data.AppDataDAO
import pch.apps.pchsweeps.persistence.game.GameAPI
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.cons.Constants
import retrofit2.Response
import timber.log.Timber

open class MidTierTwoDaoImpl(
        private val gameAPI: GameAPI,
        private val mAppPref: AppPref,
        private val mGson: Gson,
        appDataDAO: AppDataDAO
) : GenericMidTierTwoDAO(appDataDAO), MidTierTwoDAO {

    override fun getAppLoad(
            userCredentials: UserCredentials,
            cbl: BaseLogService.CentralBusinessLocationType): Single<AppLoadResult> {

        // Emh and Gmt come straight from the credentials, and addPlatformHeaders then adds
        // Platform and ClientVersion to the same map.
        val map = HashMap<String, String>()
        map["Emh"] = userCredentials.email
        map["Gmt"] = userCredentials.gmt

        this.addPlatformHeaders(map)

        // Rated users get the overload with the extra APP_LOAD argument, while both calls pass the
        // location type's value and share the same response handling.
        return if (mAppPref.isRated()) {
            gameAPI.postLoad(map, "APP_LOAD", cbl.value)
                    .map { handleAppLoadResponse(this, it, userCredentials.email, userCredentials.gmt) }
        } else {
            gameAPI.postLoad(map, cbl.value)
                    .map { handleAppLoadResponse(this, it, userCredentials.email, userCredentials.gmt) }

        }
    }

    fun parseAppLoadResult(response: String): AppLoadResult {
        try {
            val jsonPollTimeMills = System.currentTimeMillis()
            val resp = mGson.fromJson(response, AppLoadResult::class.java)
            // Integer division logs whole seconds, so a 750 ms parse shows as 0s.
            val loadJsonPollTime = System.currentTimeMillis() - jsonPollTimeMills
            Timber.tag("AppLoadManager").d("appLoadManager parsed(json), time: " + (loadJsonPollTime / 1000) + "s")
            return resp
        } catch (e: Exception) {
            val error = "${Tags.implName}: Error parsing processAppLoad response to ${Tags.resultName}"
            ServiceUtils.handleError(mAppPref, error, e)
            throw RxErrorWhileProcessingAppData(e)
        }
    }

    /**
     * Class names used to build the error messages below.
     */
    object Tags {
        val implName = MidTierTwoDaoImpl::class.java.simpleName
        val resultName = AppLoadResult::class.java.simpleName
    }

    companion object {
        /**
         * Receives the instance explicitly, which lets it reach that instance's private
         * preferences and parser through impl.
         */
        fun handleAppLoadResponse(
                impl: MidTierTwoDaoImpl,
                response: Response<ResponseBody>?,
                email: String,
                gmt: String): AppLoadResult {
            val appPref = impl.mAppPref
            // Only status 200 counts as success; a null response or any other code, including
            // other 2xx codes, takes the error branch.
            if (response != null && response.code() == 200) {
                return try {
                    // A 200 with no body fails the !! here and is handled like a parse error,
                    // ending in RxErrorWhileProcessingAppData.
                    val bodyContents = response.body()!!.bytes()
                    impl.parseAppLoadResult(String(bodyContents))
                } catch (e: Exception) {
                    val error = "${Tags.implName}: Error parsing processAppLoad response to ${Tags.resultName}"
                    ServiceUtils.handleError(appPref, error, e)
                    throw RxErrorWhileProcessingAppData(e)
                }
            } else {
                var errorBodyString = ""
                try {
                    // A null response or a missing error body throws here and is logged, which
                    // leaves errorBodyString empty for the final exception.
                    val bodyContents = response!!.errorBody()!!.bytes()
                    errorBodyString = String(bodyContents)
                    Timber.e(errorBodyString)
                    Timber.e("\nEmail: $email \nGmt: $gmt \nServer: ${Constants.URLS.URL_MAIN}")
                } catch (e: Exception) {
                    val error = "${Tags.implName}: Error parseAppDataJson"
                    ServiceUtils.handleError(appPref, error, e)
                } finally {
                    // A failed request always ends in this error, carrying whatever error body could be read
                    throw RxErrorWithAppLoadRequest(errorBodyString)
                }
            }

        }
    }

}
