/*
 * Turns a failed Retrofit response into a ValidationError for callers by reading its body as UTF-8
 * JSON with Gson.
 */
package pch.apps.pchsweeps.persistence.authentication

import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.gson.Gson
import kotlin.text.Charsets
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxInvalidUser
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.mvp.model.authentication.ValidationError
import pch.apps.pchsweeps.utils.AppPref
import retrofit2.Response

// Reads a ValidationError from the error body; a 400 response with code "1220" means an invalid user.
// Any failure is reported through ServiceUtils and rethrown as RuntimeExecutionException.
object ParseErrorDefaultImpls {
    @JvmStatic
    fun parseValidationError(response: Response<*>, gson: Gson, appPref: AppPref, errorMessage: String): ValidationError {

        return try {

            // errorBody() may be null; an empty array is then used, so content becomes an empty
            // string.
            val value = response.errorBody()?.bytes() ?: byteArrayOf()
            val content = String(value, Charsets.UTF_8)

            val errorBody = gson.fromJson(content, ValidationError::class.java)
            if (response.code() == 400 && errorBody.code == "1220") {

                // The catch below catches this throw, so callers receive it wrapped in
                // RuntimeExecutionException, not as RxInvalidUser.
                throw RxInvalidUser(errorBody.redirectURL, errorBody.redirectCopy)
            } else {

                errorBody
            }
        } catch (e: Exception) {

            // Reporting happens first, both for JSON errors and for the invalid-user case.
            ServiceUtils.handleError(appPref, errorMessage, e)
            throw RuntimeExecutionException(e)
        }
    }
}
