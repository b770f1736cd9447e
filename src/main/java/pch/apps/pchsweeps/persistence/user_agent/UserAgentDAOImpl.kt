/*
 * Keeps user agent values in AppPref and refreshes external user agent data from the device
 * analyzer endpoint. The stored id is read lazily, while the internal value is compared and
 * written at call time. Fetched details are parsed into UserAgent, failures are mapped to
 * exceptions by status code, and the id and device type are saved as JSON.
 */
package pch.apps.pchsweeps.persistence.user_agent

import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleJust
import java.net.HttpURLConnection
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.persistence.exception.RxGeoFencingException
import pch.apps.pchsweeps.persistence.exception.RxParseException
import pch.apps.pchsweeps.persistence.exception.RxRequestFailedException
import pch.apps.pchsweeps.persistence.user_agent.model.UserAgent
import pch.apps.pchsweeps.utils.AppPref

class UserAgentDAOImpl(
    private val deviceAnalyzerAPI: DeviceAnalyzerAPI,
    private val gson: Gson,
    private val preferences: AppPref
) : UserAgentDAO {

    /**
     * Simple class names used in the parse error message, here UserAgentDAOImpl and UserAgent.
     */
    object Tags {
        val implName: String = UserAgentDAOImpl::class.java.simpleName
        val modelName: String = UserAgent::class.java.simpleName
    }

    override fun loadUserAgentId(): SingleFromCallable<String> {
        // The preference is read on each subscription, not when this method is called.
        return SingleFromCallable {
            return@SingleFromCallable preferences.getUserAgent()
        }
    }

    override fun updateInternalUserAgent(internalUserAgent: String): SingleJust<Boolean> {
        // Compared and written at call time, before any subscription: with "a" stored, the
        // argument "b" writes "b" and emits true, and a repeat call with "b" emits false.
        val userAgentUpdated = preferences.getUserAgent() != internalUserAgent
        if (userAgentUpdated) {
            preferences.setUserAgent(internalUserAgent)
        }
        return SingleJust(userAgentUpdated)
    }

    override fun cacheUserAgentData(
        force: Boolean,
        cbl: BaseLogService.CentralBusinessLocationType
    ): Single<Boolean> {
        // Cached external data skips the request unless force is set; an empty stored string
        // counts as not cached.
        if (preferences.getUserAgentExternal().isNotEmpty() && !force) {
            return Single.just(false)
        }
        return deviceAnalyzerAPI
            .getDetails(cbl.value)
            .map { response ->
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Any failure while reading or parsing the body is passed to
                    // ServiceUtils.handleError and rethrown as RxParseException, which ends the
                    // Single with an error.
                    try {
                        return@map gson
                            .fromJson(
                                String(
                                    bytes = response.body()!!.bytes(),
                                    charset = Charsets.UTF_8
                                ),
                                UserAgent::class.java
                            )
                    } catch (e: Exception) {
                        ServiceUtils.handleError(
                            preferences,
                            "${Tags.implName}: Error parsing response to ${Tags.modelName}",
                            e
                        )
                        throw RxParseException(
                            throwable = e
                        )
                    }
                } else if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                    val isGeoBlocked: String? =
                        response.headers()["IsGeoBlocked"]

                    // toBoolean is true only for "true" in any letter case, so a header of "yes"
                    // or a missing header leads to RxRequestFailedException instead.
                    if (!isGeoBlocked.isNullOrEmpty() && isGeoBlocked.toBoolean()) {
                        throw RxGeoFencingException(
                            message = ServiceUtils.getErrorBody(
                                response
                            )
                        )
                    } else {
                        throw RxRequestFailedException(
                            message = ServiceUtils.getErrorBody(
                                response
                            )
                        )
                    }
                } else {
                    // Every status other than 200 and 403 fails the Single, using the error body
                    // as the message.
                    throw RxRequestFailedException(
                        message = ServiceUtils.getErrorBody(
                            response
                        )
                    )
                }
            }.map {
                // Only the id, as a string, and the device type are kept: id 42 with type "Phone"
                // stores {"UserAgentId":"42","DeviceType":"Phone"}.
                val jsonObject = JsonObject()
                jsonObject.addProperty("UserAgentId", it.userAgentId.toString())
                jsonObject.addProperty("DeviceType", it.deviceType)
                preferences.setUserAgentExternal(gson.toJson(jsonObject))
                return@map true
            }
    }
}
