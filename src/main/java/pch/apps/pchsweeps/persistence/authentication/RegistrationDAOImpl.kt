/*
 * Builds string-keyed request maps for registration, guest-account and email-verification calls,
 * sends them through three API interfaces, and turns each Retrofit response into an RxJava result.
 * Most calls choose between two API overloads based on mPreferences.isRated(); the first overload
 * takes an extra fixed label string. Successful bodies are read as raw bytes and parsed with Gson.
 * Failed registration responses become a RegistrationWrapper carrying a ValidationError, while
 * failed guest or verify calls make the Single error. Parse failures are reported through
 * ServiceUtils.handleError and then rethrown, and the preference accessors wrap AppPref reads and
 * writes so they run on subscription.
 */
package pch.apps.pchsweeps.persistence.authentication

import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.mvp.model.authentication.FullRegFormData
import pch.apps.pchsweeps.mvp.model.authentication.UserSessionResponse
import pch.apps.pchsweeps.mvp.model.authentication.ValidationError
import pch.apps.pchsweeps.mvp.model.authentication.verify_email.VerifyEmailResponse
import pch.apps.pchsweeps.mvp.model.registration.CreateGuestUserResponse
import pch.apps.pchsweeps.persistence.rewards.EmailAPI
import pch.apps.pchsweeps.persistence.vip.UserAPI
import pch.apps.pchsweeps.utils.AppPref
import retrofit2.Response

/**
 * Implementation for data access for registration operations via network call.
 */
class RegistrationDAOImpl(
        val registrationAPI: RegistrationAPI,
        val userAPI: UserAPI,
        val emailAPI: EmailAPI,
        val mGson: Gson,
        val mPreferences: AppPref
) : RegistrationDAO {

    /**
     * Simple class names used only to build the messages passed to ServiceUtils.handleError and
     * ParseErrorDefaultImpls.
     */
    object Tags {
        val implTag = RegistrationDAOImpl::class.java.simpleName
        val validationErrorTag = ValidationError::class.java.simpleName
        val sessionResponseTag = UserSessionResponse::class.java.simpleName
        val verifyEmailResponseTag = VerifyEmailResponse::class.java.simpleName
    }

    // ----------------------------------------------- Email Verification ----------------------------------------------

    /**
     * Starts the email verification; emits whether the server accepted the request.
     */
    override fun emailInitVerify(refCode: String, url: String, cbl: BaseLogService.CentralBusinessLocationType): Single<Boolean> {
        // The map keys are the field names sent in the postInitVerify request.
        val requestMap: HashMap<String, String> = HashMap()
        requestMap.put("RefCode", refCode)
        requestMap.put("Url", url)

        // When isRated() is true, the overload that takes the extra "EMAIL_VERIFY_INIT" label is
        // used; both branches pass cbl.value.
        val sResponse = if (mPreferences.isRated()) {
            emailAPI.postInitVerify(requestMap, "EMAIL_VERIFY_INIT", cbl.value)
        } else {
            emailAPI.postInitVerify(requestMap, cbl.value)
        }
        // Only the HTTP status is reported and the body is ignored, so a non-2xx response emits
        // false instead of an error.
        return sResponse
                .map { it.isSuccessful }
    }

    // ---------------------------------------------------- Full Reg ---------------------------------------------------

    override fun upgradeToFullReg(
            data: FullRegFormData?,
            authTicket: String,
            cbl: BaseLogService.CentralBusinessLocationType
    ): Single<RegistrationWrapper> {
        // Every key is sent even when data is null, with missing values replaced by empty strings.
        // A null data therefore sends fourteen keys with only AuthTicket filled.
        val requestMap = HashMap<String, String>().apply {
            put("Title", data?.title ?: "")
            put("FirstName", data?.firstName ?: "")
            put("LastName", data?.lastName ?: "")
            put("AddressLine1", data?.address1 ?: "")
            put("AddressLine2", data?.address2 ?: "")
            put("City", data?.city ?: "")
            put("State", data?.state ?: "")
            put("ZipCode", data?.zipCode ?: "")
            put("Country", data?.country ?: "")
            put("SubscriptionCodes", data?.subscriptionCodes ?: "")
            put("DOB", data?.dob ?: "")
            put("ForeignSource", data?.foreignSource ?: "")
            put("TrackingToken", data?.trackingToken ?: "")
            put("AuthTicket", authTicket)
        }

        // The endpoint name given to parseRegistrationResponse appears only in error messages.
        return if (mPreferences.isRated()) {
            registrationAPI.putUpdateMember(requestMap, "COMPLETE_FULL_REG", cbl.value)
        } else {
            registrationAPI.putUpdateMember(requestMap, cbl.value)
        }.map { parseRegistrationResponse(it, "putUpdateMember()") }
    }

    // ---------------------------------------------------- Mini Reg ---------------------------------------------------

    override fun upgradeToMiniRegPlus(
            authTicket: String,
            firstName: String,
            lastName: String,
            trackingToken: String?,
            cbl: BaseLogService.CentralBusinessLocationType
    ): Single<RegistrationWrapper> {
        val requestMap = HashMap<String, String>().apply {
            put("AuthTicket", authTicket)
            put("FirstName", firstName)
            put("LastName", lastName)
            // TrackingToken is left out when it is null or empty, whereas full registration always
            // sends it, falling back to "".
            if (trackingToken != null && trackingToken.isNotEmpty()) {
                put("TrackingToken", trackingToken)
            }
        }

        // The label "COMPLETE_MINI_REG_PLUS" is added only when isRated() is true.
        return if (mPreferences.isRated()) {
            registrationAPI.patchMini(requestMap, "COMPLETE_MINI_REG_PLUS", cbl.value)
        } else {
            registrationAPI.patchMini(requestMap, cbl.value)
        }.map { parseRegistrationResponse(it, "patchMini()") }
    }

    /**
     * Call the [registrationAPI] to register the user with details.
     */
    override fun createMiniRegPlusAccount(
            email: String,
            password: String,
            firstName: String,
            lastName: String,
            userId: Int,
            cbl: BaseLogService.CentralBusinessLocationType,
            trackingToken: String?
    ): Single<RegistrationWrapper> {
        val requestMap = HashMap<String, String>().apply {
            // The email goes under the key "Em".
            put("Em", email)
            put("Password", password)
            put("FirstName", firstName)
            put("LastName", lastName)
            if (trackingToken != null && trackingToken.isNotEmpty()) {
                put("TrackingToken", trackingToken)
            }
        }

        // -1 means there is no guest id to pass along
        return if (userId != -1) {
            // A guest id is sent as the Guest-Id header; for example, userId 42 becomes "42". This
            // path never adds the isRated label.
            val headers = hashMapOf("Guest-Id" to userId.toString())
            registrationAPI.postMini(requestMap, headers, cbl.value)
        } else {
            // Without a guest id, the labelled overload is used only when isRated() is true.
            if (mPreferences.isRated()) {
                registrationAPI.postMini(requestMap, "MINI_REG_PLUS_REGISTRATION", cbl.value)
            } else {
                registrationAPI.postMini(requestMap, cbl.value)
            }
        }.map { response ->
            if (response.isSuccessful) {
                // This parses the response the same way as parseRegistrationResponse, but inline.
                try {
                    // A successful response with a null body throws inside the try block, so it is
                    // logged and rethrown like a Gson failure.
                    val jsonString = String(response.body()!!.bytes())
                    return@map RegistrationWrapper(
                            userSession = mGson.fromJson(jsonString, UserSessionResponse::class.java)
                    )
                } catch (error: Exception) {
                    ServiceUtils.handleError(mPreferences, "${Tags.implTag}: Error parsing postMini() response to ${Tags.sessionResponseTag}", error)
                    // An exception thrown inside map makes the returned Single emit an error
                    // instead of a wrapper.
                    throw RuntimeExecutionException(error)
                }
            } else {
                // Non-2xx responses do not error the Single; the validation error is returned in
                // the wrapper for the caller to inspect.
                return@map RegistrationWrapper(
                        validationError = ParseErrorDefaultImpls.parseValidationError(response, mGson, mPreferences, "${Tags.implTag}: Error parsing postMini() response to ${Tags.validationErrorTag}")
                )
            }
        }
    }

    /**
     * Creates a guest user for the given app id.
     */
    override fun createGuestUserId(
            uniqueId: String,
            trackingToken: String?,
            cbl: BaseLogService.CentralBusinessLocationType
    ): Single<CreateGuestUserResponse> {
        // The query map stays empty unless a non-empty tracking token is given.
        val query = HashMap<String, String>().apply {
            if (trackingToken != null && trackingToken.isNotEmpty()) {
                put("TrackingToken", trackingToken)
            }
        }
        // uniqueId is sent as the app-id header, not in the query.
        val headers = hashMapOf("app-id" to uniqueId)

        return userAPI.postGuest(query, headers, cbl.value).map { response ->
            if (response.isSuccessful) {
                try {
                    val jsonString = String(response.body()!!.bytes())
                    return@map mGson.fromJson(jsonString, CreateGuestUserResponse::class.java)
                } catch (error: Exception) {
                    ServiceUtils.handleError(mPreferences, "${Tags.implTag}: Error parsing postGuest() response to ${CreateGuestUserResponse::class.java}", error)
                    // Parse failures here are wrapped in a plain RuntimeException, not the
                    // RuntimeExecutionException used elsewhere.
                    throw RuntimeException(error)
                }
            } else {
                // A non-2xx status errors the Single with a fixed message, and no validation error
                // is parsed.
                throw RuntimeException("parseCreateGuestUserId")
            }
        }
    }

    // --------------------------------------------------- Preferences -------------------------------------------------

    override fun getPSTSUPCounter(): Single<Int> {
        // fromCallable defers the preference read until subscription, and reads again on each
        // subscription.
        return Single.fromCallable { mPreferences.getEmailVerificationPstsup() }
    }

    override fun setPSTSUPCounter(counter: Int): Completable {
        // The counter is written only when the Completable is subscribed.
        return Completable.fromAction { mPreferences.setEmailVerificationPstsup(counter) }
    }

    override fun getMidTierGuestId(): Single<Int> {
        // The stored guest id is read lazily on subscription.
        return Single.fromCallable { mPreferences.getMidTierGuestId() }
    }

    override fun setMidTierGuestId(guestId: Int): Completable {
        // The guest id is written only when the Completable is subscribed.
        return Completable.fromAction { mPreferences.setMidTierGuestId(guestId) }
    }

    // ----------------------------------------------- Email Verification ----------------------------------------------

    override fun verifyEmail(
            gmtPlain: String,
            accessCode: String,
            cbl: BaseLogService.CentralBusinessLocationType
    ): Single<VerifyEmailResponse> {
        // The keys "Gmt" and "AccessCode" carry the verification values.
        val requestMap: HashMap<String, String> = HashMap()
        requestMap.put("Gmt", gmtPlain)
        requestMap.put("AccessCode", accessCode)

        // The "EMAIL_VERIFY_COMPLETE" label is added only when isRated() is true.
        return if (mPreferences.isRated()) {
            emailAPI.postVerify(requestMap, "EMAIL_VERIFY_COMPLETE", cbl.value)
        } else {
            emailAPI.postVerify(requestMap, cbl.value)
        }.map { response ->
            if (response.isSuccessful) {
                try {
                    val jsonString = String(response.body()!!.bytes())
                    return@map mGson.fromJson(jsonString, VerifyEmailResponse::class.java)
                } catch (error: Exception) {
                    ServiceUtils.handleError(mPreferences, "${Tags.implTag}: Error parsing postVerify() response to ${Tags.verifyEmailResponseTag}", error)
                    // Gson or body-read failures are logged before the Single errors.
                    throw RuntimeExecutionException(error)
                }
            } else {
                // Any non-2xx status errors the Single, and the body is not examined.
                throw RuntimeException("Server request failed. Endpoint: postVerify()")
            }
        }
    }

    /**
     * Method to parse response to update/register API call
     */
    private fun parseRegistrationResponse(response: Response<ResponseBody>, endpoint: String): RegistrationWrapper {
        // Shared by upgradeToFullReg and upgradeToMiniRegPlus. The returned wrapper has
        // userSession set on success and validationError set otherwise.
        return if (response.isSuccessful) {
            try {
                // bytes() reads the whole body at once, and the string is then handed to Gson.
                val jsonString = String(response.body()!!.bytes())
                RegistrationWrapper(
                        userSession = mGson.fromJson(jsonString, UserSessionResponse::class.java)
                )
            } catch (error: Exception) {
                // The endpoint argument makes the logged message name the call, for example
                // "putUpdateMember()".
                ServiceUtils.handleError(mPreferences, "${Tags.implTag}: Error parsing $endpoint response to ${Tags.sessionResponseTag}", error)
                // The cause is kept inside RuntimeExecutionException, so the error carries the
                // original exception.
                throw RuntimeExecutionException(error)
            }
        } else {
            // Error-body parsing is delegated to ParseErrorDefaultImpls, which receives a message
            // naming this endpoint.
            RegistrationWrapper(
                    validationError = ParseErrorDefaultImpls.parseValidationError(
                            response,
                            mGson,
                            mPreferences,
                            "${Tags.implTag}: Error parsing $endpoint response to ${Tags.validationErrorTag}"
                    )
            )
        }
    }
}
