/*
 * Implements the user status store. Local values are read and written through AppPref, with
 * unified IDs kept there as a Gson JSON string. The remote status comes from UserStatusAPI and is
 * parsed with the same Gson instance. Every method wraps its work in an RxJava source, so
 * preference access and parsing run only on subscription, on the scheduler the caller chooses.
 */
package pch.apps.pchsweeps.persistence.user_status

import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.gson.Gson
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableFromCallable
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import okhttp3.ResponseBody
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.persistence.user_status.model.UnifiedIDs
import pch.apps.pchsweeps.persistence.user_status.model.UserStatus
import pch.apps.pchsweeps.utils.AppPref
import retrofit2.Response
import java.util.concurrent.Callable

class UserStatusDAOImpl(
    val userStatusAPI: UserStatusAPI,
    val appPref: AppPref,
    val gson: Gson
) : UserStatusDAO {

    // ## Local ## //
    override fun getLastReturnedTrackedDate(): SingleFromCallable<Long> {
        return SingleFromCallable(Callable { appPref.getBranchUserActivityTrackedDay() })
    }

    override fun setTrackedDate(trackedDate: Long): CompletableFromAction {
        return CompletableFromAction(Action { appPref.setBranchUserActivityTrackedDay(trackedDate) })
    }

    override fun getStoredUnifiedIDs(): SingleFromCallable<UnifiedIDs> {
        return SingleFromCallable(Callable {
            val json = appPref.getUnifiedIds()
            // An absent or empty stored string yields a UnifiedIDs with all four entries null, so
            // subscribers get a value instead of a parse attempt.
            if (json.isNullOrEmpty()) {
                UnifiedIDs()
            } else {
                gson.fromJson(json, UnifiedIDs::class.java)
            }
        })
    }

    override fun saveUnifiedIDs(unifiedIDs: UnifiedIDs?): CompletableFromCallable {
        return CompletableFromCallable(Callable {
            // Gson writes a null argument as the JSON literal null, which is then stored as is.
            val json = gson.toJson(unifiedIDs)
            appPref.setUnifiedIds(json)
        })
    }

    // ## Remote ## //
    override fun getUserActivity(): SingleMap<Response<ResponseBody>, UserStatus> {
        // Any status other than exactly 200, including other 2xx codes, errors the Single before
        // the body is read.
        return SingleMap(userStatusAPI.getUserStatus(), Function<Response<ResponseBody>, UserStatus> { response ->
                if (response.code() != 200)
                    throw RuntimeException("Server request failed. method: UserStatusAPI.getUserStatus()")

                // The body bytes are decoded as UTF-8 and a missing body becomes an empty string.
                // Any failure while reading or parsing is reported through ServiceUtils and then
                // rethrown wrapped, so the Single ends in an error.
                try {
                    gson.fromJson(response.body()?.bytes()?.toString(Charsets.UTF_8) ?: "", UserStatus::class.java)
                } catch (e: Exception) {
                    ServiceUtils.handleError(appPref, "UserStatus: Error parsing getUserStatus to UserStatus", e)
                    throw RuntimeExecutionException(e)
                }
            })
    }
}
