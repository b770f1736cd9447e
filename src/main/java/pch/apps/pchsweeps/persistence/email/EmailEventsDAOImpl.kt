/*
 * Stores a per-user install-event flag as a JSON map in one AppPref entry, keyed by the
 * credentials' gmt value, and fires named email events through EmailEventsAPI with the optional
 * parameters from EmailHubUtils.
 */
package pch.apps.pchsweeps.persistence.email

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.utils.AppPref
import timber.log.Timber
import java.util.HashMap

class EmailEventsDAOImpl(private val emailEventsAPI: EmailEventsAPI, val appPref: AppPref, val gson: Gson) : EmailEventsDAO, EmailHubUtils {

    object Tags {
        val TAG: String = EmailEventsDAOImpl::class.java.simpleName
    }

    override fun setInstallEventFlag(userCredentials: UserCredentials): Completable {
        // Rewriting the whole map keeps other users' entries: a stored {"a":true} becomes
        // {"a":true,"b":true} when gmt is "b".
        return Completable.fromAction {
            // Install flags are cached per user as a JSON map
            val cache: HashMap<String, Boolean> = appPref.getInstallEventForEmailSent()?.let {
                gson.fromJson<HashMap<String, Boolean>>(it, object : TypeToken<HashMap<String, Boolean>>() {}.type)
            } ?: HashMap()
            cache[userCredentials.gmt] = true
            appPref.setInstallEventForEmailSent(gson.toJson(cache))
        }
    }

    override fun getInstallEventFlag(userCredentials: UserCredentials): Single<Boolean> {
        return Single.fromCallable {
            val cache: HashMap<String, Boolean>? = appPref.getInstallEventForEmailSent()?.let {
                gson.fromJson<HashMap<String, Boolean>>(it, object : TypeToken<HashMap<String, Boolean>>() {}.type)
            }
            // A missing preference or a missing gmt entry yields false, and malformed JSON fails
            // the Single.
            cache?.get(userCredentials.gmt) ?: false
        }
    }

    override fun sendEvent(eventName: String): Completable {
        // The map is built when sendEvent is called, not on subscribe, and no optional key
        // overwrites event_name.
        val request = HashMap<String, String>().apply {
            put("event_name", eventName)
            addOptionalParams(appPref, gson, request = this, isAppServices = true)
        }
        // Only a 202 is logged as dispatched; other codes are logged but the Completable still
        // completes, while errors from the Single pass through.
        return emailEventsAPI.fireEvent(request).map { response ->
            if (response != null && response.code() == 202) {
                try {
                    Timber.d("Email Event dispatched correctly")
                } catch (ex: Exception) {
                    ServiceUtils.handleError(appPref, "${Tags.TAG}: Error parsing Email event request", ex)
                }
            } else {
                Timber.e("Email events request, failed response code: ${response?.code()}")

            }
        }.ignoreElement()
    }
}
