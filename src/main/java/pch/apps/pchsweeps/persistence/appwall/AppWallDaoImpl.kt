/*
 * Implements AppWallDao in three steps: it builds a query map from credentials, device facts and
 * fixed strings, sends it through PartnerAPI for the new calls or BostonAPI for the old ones, and
 * maps the raw response into a model. Each mapper accepts only HTTP 200 and reads the whole body
 * as bytes. The shared Gson then parses those bytes into the method's result class. Parse failures
 * go to ServiceUtils.handleError and are rethrown as RxAppWallRequestFailure. Other status codes
 * become RxAppWallRequestFailure carrying ServiceUtils.getErrorBody. Nothing is sent until the
 * returned SingleMap is subscribed.
 */
package pch.apps.pchsweeps.persistence.appwall

import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap
import java.net.URLEncoder
import okhttp3.ResponseBody
import pch.apps.libraries.ui.utils.Utility
import pch.apps.pchsweeps.mvp.domain.services.appwall.AppInfoImpl
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.mvp.model.appwall.v1.AppStoreUrl
import pch.apps.pchsweeps.mvp.model.appwall.v1.AppWallResult
import pch.apps.pchsweeps.mvp.model.appwall.v2.AppStoreUrlV2
import pch.apps.pchsweeps.mvp.model.appwall.v2.AppWallResultV2
import pch.apps.pchsweeps.persistence.appwall.exception.RxAppWallRequestFailure
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.cons.Constants.URLS
import retrofit2.Response
import timber.log.Timber

/**
 * gson parses each success body. preferences is used only as an argument to
 * ServiceUtils.handleError when parsing fails.
 */
internal class AppWallDaoImpl(
		private val partnerAPI: PartnerAPI,
		private val bostonAPI: BostonAPI,
		private val gson: Gson,
		private val preferences: AppPref
): AppWallDao {

	/**
	 * Prefix and suffixes for the parse-error messages passed to ServiceUtils.handleError.
	 */
	object Tags {
		const val serviceImplTag 	= "AppWallServiceImpl"
		const val resultTag 		= "AppWallResult"
		const val resultV2Tag 		= "AppWallResultV2"
	}

	// New Appwall Service ... (Mid) Tier REST API ------------------------------------------------
	override fun getNewAppStoreURL(
			userCredentials: UserCredentials, maid: String,
			appInfo: AppInfoImpl, cbl: BaseLogService.CentralBusinessLocationType
	): SingleMap<*, AppStoreUrlV2> {

		// Filled inside the try below. If a step throws, the request is still sent with only the
		// keys set before that step.
		val paramsMap = HashMap<String, String>()

		// Put KEYS here
		try {
			val emh = userCredentials.email
			val gmt = userCredentials.gmt
			paramsMap["emh"] = emh
			paramsMap["gmt"] = gmt
			// The gmt value is sent twice, as gmt and as userId.
			paramsMap["userId"] = gmt
			paramsMap["maid"] = maid
			paramsMap["arch"] = "android"
			paramsMap["version"] = "2.4.2"
			paramsMap["osVersion"] = Build.VERSION.RELEASE
			paramsMap["onCellular"] = "true"
			// Build.MODEL is URL-encoded as UTF-8 before going into the map, so a model "A B" is
			// stored as "A+B".
			paramsMap["deviceType"] = URLEncoder.encode(Build.MODEL, "utf-8")
			paramsMap["partnerAppId"] = appInfo.id
		} catch (ex: Exception) {
			Timber.e("MidTier Exception: getNewAppStoreURL Exception = $ex")
		}

		// appInfo.partner and appInfo.name fill the URL path, the map becomes the query string,
		// and cbl.value goes in the Cblcode header.
		return SingleMap(
				partnerAPI.getAppStoreURL(
						appInfo.partner, appInfo.name, paramsMap, cbl.value
				),
				Function<Response<ResponseBody>, AppStoreUrlV2> { result ->
					if (result != null && result.code() == 200) {

						try {
							// A missing body makes body()!! throw. That exception, a Gson syntax
							// error and a null parse result from the trailing !! all land in the
							// catch below.
							val data = result.body()!!.bytes()
							gson.fromJson(String(data), AppStoreUrlV2::class.java)!!

						} catch (e: Exception) {
							val str = "${Tags.serviceImplTag}: Error parsing processGetAppStoreURL response"
							// handleError gets the message and cause before the Single fails with
							// RxAppWallRequestFailure wrapping that same cause.
							ServiceUtils.handleError(preferences, str, e)
							throw RxAppWallRequestFailure(e)
						}
					} else {
						// On this path the message comes from the error response, and handleError
						// is not called.
						val str = ServiceUtils.getErrorBody(result)
						throw RxAppWallRequestFailure(str)
					}
				}
		)
	}

	// Old App Wall Service ... Boston REST API -----------------------------------------
	override fun getOldAppStoreURL(
			userCredentials: UserCredentials, maid: String,
			appInfo: AppInfoImpl
	): SingleMap<*, AppStoreUrl> {

		val storeAppId = appInfo.storeAppId

		var paramsMap = HashMap<String, String>()

		try {
			val deviceType = URLEncoder.encode(Build.MODEL, "utf-8")

			paramsMap["partner"] = appInfo.partner
			paramsMap["partnerAppId"] = appInfo.id
			// appStoreId is sent only when storeAppId is non-empty. Every other key is set unless
			// an earlier line in the try throws.
			if (storeAppId.isNotEmpty()) {
				paramsMap["appStoreId"] = storeAppId
			}
			paramsMap["appName"] = appInfo.name
			paramsMap["virtualCurrencyType"] = "NONE"
			paramsMap["redirectHostName"] = appInfo.host
			paramsMap["redirectURL"] = appInfo.downloadUrl
			paramsMap["email"] = userCredentials.email
			paramsMap["gmt"] = userCredentials.gmt
			// uuid carries the gmt value, just as userId does in the new call.
			paramsMap["uuid"] = userCredentials.gmt
			paramsMap["arch"] = "android"
			paramsMap["version"] = "2.4.2"
			paramsMap["osVersion"] = Build.VERSION.RELEASE
			paramsMap["maid"] = maid
			paramsMap["deviceType"] = deviceType

			// Built only for the debug log and never sent. It holds a subset of the map's keys,
			// and no value is encoded except deviceType.
			val appStoreUrlString = "?email=${userCredentials.email}&uuid=${userCredentials.gmt}&gmt=${userCredentials.gmt}&arch=android&version=2.4.2&osVersion=${Build.VERSION.RELEASE}&maid=$maid&deviceType=$deviceType"
			Timber.d("AppOfferWall URL: ${URLS.BOSTON_BASE_URL}getAppStoreURL$appStoreUrlString")

		} catch (ex: Exception) {
			Timber.e("BostonBackEnd Exception: getAppStoreURL Exception = $ex")
		}

		// The old store-URL request sends everything as query parameters, with no path values and
		// no Cblcode header.
		return SingleMap(
				bostonAPI.getAppStoreURL(paramsMap),
				Function<Response<ResponseBody>, AppStoreUrl> { result ->
					if (result != null && result.code() == 200) {

						try {
							val data = result.body()!!.bytes()
							gson.fromJson(String(data), AppStoreUrl::class.java)!!

						} catch (e: Exception) {
							val str = "${Tags.serviceImplTag}: Error parsing processGetAppStoreURL response"
							ServiceUtils.handleError(preferences, str, e)
							throw RxAppWallRequestFailure(e)
						}
					} else {
						val str = ServiceUtils.getErrorBody(result)
						throw RxAppWallRequestFailure(str)
					}
				}
		)
	}

	@Suppress("PrivatePropertyName")
	override fun getOldAppOfferWall(userCredentials: UserCredentials,
									maid: String, appsFlyerUID: String): SingleMap<*, AppWallResult> {

		var paramsMap = HashMap<String, String>()

		try {
			val deviceType = URLEncoder.encode(Build.MODEL, "utf-8")

			paramsMap["email"] = userCredentials.email
			paramsMap["gmt"] = userCredentials.gmt
			paramsMap["uuid"] = userCredentials.gmt
			paramsMap["incentivized"] = "1"
			paramsMap["arch"] = "android"
			paramsMap["version"] = "2.4.2"
			paramsMap["osVersion"] = Build.VERSION.RELEASE
			paramsMap["maid"] = maid
			paramsMap["deviceType"] = deviceType
			paramsMap["protocol"] = "cell"
			paramsMap["carrier"] = "none"
			// The system display metrics give the screen size in pixels.
			val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

			// A 1080 by 2340 pixel display gives "1080x2340".
			val screenValue = "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}"
			paramsMap["screen"] = screenValue
			// getIpAddress is called again when appWallUrl is built, so the logged IP comes from a
			// second call.
			val userIp = Utility.getIpAddress()
			paramsMap["userIp"] = userIp
			paramsMap["appsflyerId"] = appsFlyerUID
			val appWallUrl = "?email=${userCredentials.email}&uuid=${userCredentials.gmt}&gmt=${userCredentials.gmt}&incentivized=1&arch=android&version=2.4.2&osVersion=${Build.VERSION.RELEASE}&maid=$maid&deviceType=$deviceType&protocol=cell&carrier=none&screen=$screenValue&userIp=${Utility.getIpAddress()}&appsflyerId=${appsFlyerUID}"
			Timber.d("AppOfferWall URL: ${URLS.BOSTON_BASE_URL}partnerApps$appWallUrl")

			// The return sits inside the try, so it is reached only if every map step succeeded.
			return SingleMap(
					bostonAPI.getPartnerApps(paramsMap),
					Function<Response<ResponseBody>, AppWallResult> { result ->
						if (result != null && result.code() == 200) {

							try {
								val data = result.body()!!.bytes()
								gson.fromJson(String(data), AppWallResult::class.java)!!

							} catch (e: Exception) {
								var str = "${Tags.serviceImplTag}: Error parsing parseOldAppWallResult response to "
								str += Tags.resultTag
								ServiceUtils.handleError(preferences, str, e)
								throw RxAppWallRequestFailure(e)
							}
						} else {
							val str = ServiceUtils.getErrorBody(result)
							throw RxAppWallRequestFailure(str)
						}
					}
			)
		} catch (ex: Exception) {
			// Reached only when building the map or the request threw. The exception is logged and
			// control falls through to the fallback below.
			Timber.e("BostonBackEnd Exception: $ex")
		}

		val value: AppWallResult? = null
		return Single.just(value) as SingleMap<*, AppWallResult>
	}

	/**
	 * Same flow as getOldAppOfferWall, but sent to PartnerAPI.getApps. It uses emh and userId in
	 * place of email and uuid, and onCellular in place of protocol and incentivized. The cbl value
	 * goes in the Cblcode header.
	 */
	@Suppress("PrivatePropertyName")
	override fun getNewAppOfferWall(maid: String, appsFlyerUID: String,
									userCredentials: UserCredentials, cbl: BaseLogService.CentralBusinessLocationType
	): SingleMap<*, AppWallResultV2> {

		var paramsMap = HashMap<String, String>()

		// Put KEYS here
		try {
			val emh = userCredentials.email
			val gmt = userCredentials.gmt
			paramsMap["emh"] = emh
			paramsMap["gmt"] = gmt
			paramsMap["userId"] = gmt
			paramsMap["maid"] = maid
			paramsMap["appsflyerId"] = appsFlyerUID
			paramsMap["arch"] = "android"
			paramsMap["version"] = "2.4.2"
			paramsMap["osVersion"] = Build.VERSION.RELEASE
			paramsMap["carrier"] = "none"
			// Same system display metrics as the old offer wall.
			val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

			val screenValue = "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}"
			paramsMap["screen"] = screenValue
			val userIp = Utility.getIpAddress()
			paramsMap["userIp"] = userIp
			paramsMap["onCellular"] = "true"
			paramsMap["deviceType"] = URLEncoder.encode(Build.MODEL, "utf-8")

			// As in the old offer wall, this return is inside the try and needs every map step to
			// succeed.
			return SingleMap(
					partnerAPI.getApps(paramsMap, cbl.value),
					Function<Response<ResponseBody>, AppWallResultV2> { result ->
						if (result != null && result.code() == 200) {

							try {
								val data = result.body()!!.bytes()
								gson.fromJson(String(data), AppWallResultV2::class.java)!!

							} catch (e: Exception) {
								var str = "${Tags.serviceImplTag}: Error parsing AppWallResultV2 response to "
								str += Tags.resultV2Tag
								ServiceUtils.handleError(preferences, str, e)
								throw RxAppWallRequestFailure(e)
							}
						} else {
							val str = ServiceUtils.getErrorBody(result)
							throw RxAppWallRequestFailure(str)
						}
					}
			)
		} catch (ex: Exception) {
			// Logged, then control falls through to the fallback return below.
			Timber.e("MidTier Exception: $ex")
		}

		val value: AppWallResultV2? = null
		return Single.just(value) as SingleMap<*, AppWallResultV2>
	}

}
