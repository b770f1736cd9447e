/*
 * Adds headers, and in one mode extra JSON body fields, to outgoing OkHttp requests before passing
 * them down the chain. The type code picks the mode and decides how the untyped dependency is
 * cast. Type 0 adds a stored access token. Type 1 sets User-Agent and merges the stored offer's
 * device fields into JSON bodies. Any other type adds platform and authentication headers from a
 * TokenService. In every mode, URLs that NetworkModule.isAllowedUrl accepts skip the token,
 * authentication and body changes.
 */
package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import pch.apps.pchsweeps.dagger.modules.NetworkModule
import pch.apps.pchsweeps.mvp.domain.services.authenticate.TokenService
import pch.apps.pchsweeps.utils.AppPref
import timber.log.Timber
import java.io.IOException
import java.util.Locale

/**
 * Network Interceptor class.
 */


class RequestHeaderInterceptor : Interceptor {

    private val networkModule: NetworkModule
    /**
     * Holds an AppPref for types 0 and 1 and a TokenService for any other type. intercept casts it
     * to match the type, so a mismatched pair throws ClassCastException on the first request.
     */
    private val dependency: Any
    private val type: Int

    constructor(networkModule: NetworkModule, dependency: Any, type: Int) {
        this.type = type
        this.networkModule = networkModule
        this.dependency = dependency
    }

    /**
     * Shortcut for the default mode: type 1 with the preferences as the dependency.
     */
    constructor(pref: AppPref, networkModule: NetworkModule) {
        type = 1
        dependency = pref
        this.networkModule = networkModule
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (type == DEV_ENCODE) {
            // Add access token header.
            val pref = dependency as AppPref

            val request = chain.request()
            val requestBuilder = request.newBuilder()


            val originalRequest = request.url.toUrl().toString()

            if (!NetworkModule.isAllowedUrl(originalRequest)) {
                val accessToken = pref.getAccessToken()
                Timber.d("intercepted!! " + request.url + ": added header  access-token")

                requestBuilder.header("access-token", accessToken)

            }

            return chain.proceed(requestBuilder.build())

        } else if (type == DEFAULT) {
            return defaultInterceptor(chain)
        } else {
            // Add authentication header
            val token = dependency as TokenService

            val request = chain.request()
            val requestBuilder = request.newBuilder()

            val originalRequest = request.url.toUrl().toString()

            if (!NetworkModule.isAllowedUrl(originalRequest)) {
                val platform = "Android"
                // Lowercasing with Locale.ROOT gives "android" whatever the device locale is.
                val platformLowerCase = platform.lowercase(Locale.ROOT)

                requestBuilder.header("Platform", platformLowerCase)

                val cachedToken = token.getAppServicesCachedToken()
                Timber.d("intercepted!! " + request.url + ": added header authentication")

                requestBuilder.header("authentication", cachedToken)
            }

            return chain.proceed(requestBuilder.build())
        }
    }

    private fun defaultInterceptor(chain: Interceptor.Chain): Response {
        // Add user agent header and device data.
        val pref = dependency as AppPref

        val request = chain.request()

        Timber.d("Request intercepted url: %s", request.url)

        // User-Agent is set on every request in this mode, before any of the body conditions are
        // checked.
        val requestBuilder = request.newBuilder().header(HEADER_USER_AGENT, pref.getUserAgent())
        Timber.d("Intercepted!! Added header User-Agent: " + pref.getUserAgent())

        val originalRequest = request.url.toUrl().toString()

        // The body is rewritten only for requests that are not on the allowed list, are not GET,
        // and only when a current offer is stored.
        if (!NetworkModule.isAllowedUrl(originalRequest) && pref.getCurrentOffer().length > 0 && request.method != "GET") {

            val requestBody = request.body

            val originalBodyData = if (requestBody == null) "" else Buffer().also { requestBody.writeTo(it) }.readUtf8()

            // A non-empty body must parse as a JSON object or JSONObject throws. An empty or
            // missing body starts from a fresh object.
            val requestJson = if (originalBodyData.length > 0) JSONObject(if (requestBody == null) "" else Buffer().also { requestBody.writeTo(it) }.readUtf8()) else JSONObject()

            val currentBody = pref.getCurrentOffer()
            val offerJson = JSONObject(currentBody)


            // getString throws JSONException if the stored offer lacks the key. Example: body
            // {"a":1} with offer {"UserAgentId":"u","DeviceType":"d"} becomes
            // {"a":1,"UserAgentId":"u","DeviceType":"d"}.
            val userAgentId = offerJson.getString(USER_AGENT_ID)

            requestJson.put(USER_AGENT_ID, userAgentId)
            requestJson.put(DEVICE_TYPE, offerJson.getString(DEVICE_TYPE))


            val newBody = requestJson.toString()

            // The new body keeps the original content type. Other methods, such as DELETE, keep
            // their original body unchanged.
            when (request.method) {
                "POST" -> {
                    requestBuilder.post(newBody.toRequestBody(requestBody?.contentType()))
                }
                "PUT" -> {
                    requestBuilder.put(newBody.toRequestBody(requestBody?.contentType()))
                }
                "PATCH" -> {
                    requestBuilder.patch(newBody.toRequestBody(requestBody?.contentType()))
                }
                else -> {

                }
            }

            Timber.d("Intercepted!! Added device analyzer data to body: $newBody")


        }

        val newRequest = requestBuilder.build()
        Timber.d("Request intercepted headers: %s", newRequest.headers)

        return chain.proceed(newRequest)
    }


    companion object {

        private val DEV_ENCODE = 0
        private val DEFAULT = 1

        val HEADER_USER_AGENT = "User-Agent"
        private val USER_AGENT_ID = "UserAgentId"
        private val DEVICE_TYPE = "DeviceType"
    }
}
