/*
 * Turns authentication calls into RxJava streams. Password, login and user-detail requests are
 * built as string maps and sent through the three API interfaces, and their raw Retrofit responses
 * are parsed with Gson or turned into typed exceptions. Most other methods defer reads and writes
 * of AppPref values until subscription. Per-user type permissions are kept in preferences as one
 * JSON map keyed by user id: storeUserTypePermissions writes it and getUserTypePermissions reads
 * it. The logged-in flag set by saveUserData decides which request overload loginUser and
 * authenticateUserWithCredentials use, and an in-memory Cache object holds the recent auto sign-in
 * flag.
 */
package pch.apps.pchsweeps.persistence.authentication

import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserDataImpl
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxCaseSensitiveCredentialsError
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.mvp.model.authentication.MandatePasswordData
import pch.apps.pchsweeps.mvp.model.authentication.UserDetails
import pch.apps.pchsweeps.mvp.model.authentication.UserSessionResponse
import pch.apps.pchsweeps.persistence.authentication.exception.EmailVerificationException
import pch.apps.pchsweeps.persistence.authentication.exception.IPBlockedUserException
import pch.apps.pchsweeps.persistence.base.exception.RxServerErrorException
import pch.apps.pchsweeps.persistence.exception.RxParseException
import pch.apps.pchsweeps.persistence.exception.RxRequestFailedException
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ad.AdPersonalDataConsent
import pch.apps.pchsweeps.utils.cons.Constants
import retrofit2.Response
import timber.log.Timber

/**
 * mPreferences is a public property, and DaoUserData reads every user field through it on this
 * instance.
 */
open class AuthenticateDAOImpl(
    val passwordAPI: PasswordAPI,
    val loginAPI: LoginAPI,
    val registrationAPI: RegistrationAPI,
    val mGson: Gson,
    val mPreferences: AppPref,
    val mTrueTime: MyTrueTime,
    val adPersonalDataConsent: AdPersonalDataConsent
) : AuthenticateDAO {

    /**
     * Returns -1 when nothing is stored for userId, when the stored JSON has no such key, or when
     * the entry's expirationTime is not later than mTrueTime.now(); an expirationTime of -1 (a full
     * registered member's type, which SessionServiceImpl stores without an end) never expires.
     */
    override fun getUserTypePermissions(userId: String?): Single<Int> = Single.fromCallable {
        // The whole map is decoded again on each call. A missing preference string yields null,
        // which falls through to -1.
        val userTypeData = mPreferences.getUserTypePermissions()?.let {
            val userTypeMap: Map<String, UserTypeData>? = mGson.fromJson(it, UserTypeMapToken().type)
            userTypeMap?.get(userId)
        }
        userTypeData?.let {
            // With expirationTime 1000, a now() of 999 returns the stored userType, while a now()
            // of 1000 or later returns -1.
            if (it.expirationTime == -1L || it.expirationTime > mTrueTime.now()) it.userType else -1
        } ?: -1
    }

    override fun setPreferenceCode(value: String?): Completable = Completable.fromAction {
        mPreferences.setOnlineExperienceCode(value)
    }

    override fun isPCHCOMMailable() = Single.fromCallable { mPreferences.isPchcomMailable() }

    /**
     * Stores the user id together with the first registration time, kept as the decimal string of
     * timeStamp and read back by getFirstEverRegDate.
     */
    override fun updateTimeStamp(timeStamp: Long, userId: String?): Completable = Completable.fromAction {
        mPreferences.setUserId(userId)
        mPreferences.setFirstEverRegDate(timeStamp.toString())
    }

    override fun setRecentAutoSignIn(value: Boolean): Completable = Completable.fromAction {
        // Writes the process-wide in-memory flag. It is not persisted, so it starts as false again
        // after the process restarts.
        Cache.recentAutoSignIn = value
    }

    override fun forgotPassword(
        email: String, resetUrl: String, trackingToken: String?,
        cbl: BaseLogService.CentralBusinessLocationType
    ): Single<UserSessionResponse> {
        val payLoad = HashMap<String, String>()
        payLoad["Em"] = email
        payLoad["ResetUrl"] = resetUrl
        // The tracking token is sent only when it is non-null and non-empty, and the same rule
        // applies in every payload this class builds.
        if (!trackingToken.isNullOrEmpty()) {
            payLoad["TrackingToken"] = trackingToken
        }
        // A non-success or unparsable response becomes RxRequestFailedException or
        // RxParseException inside parseUserSessionResponse.
        return passwordAPI.postForgot(payLoad, cbl.value).map { parseUserSessionResponse(it) }
    }

    /**
     * The returned object reads preferences live on every getter call, so it reflects later
     * changes rather than a snapshot taken at subscription.
     */
    override fun getUserData(): Single<UserData> = Single.fromCallable { DaoUserData(this) }

    override fun isBlingoMailable() = Single.fromCallable { mPreferences.isBlingoMailable() }

    override fun addPasswordNoEmail(
        gmt: String, email: String, password: String, password2: String,
        cbl: BaseLogService.CentralBusinessLocationType, trackingToken: String?
    ): Single<UserSessionResponse> {
        val payLoad = HashMap<String, String>()
        payLoad["Gmt"] = gmt
        payLoad["Em"] = email
        // ConfirmUrl comes from Constants rather than from the caller, unlike resetUrl in
        // forgotPassword.
        payLoad["ConfirmUrl"] = Constants.URLS.BASE_CONFIRM_URL
        payLoad["Password"] = password
        payLoad["ConfirmPassword"] = password2
        if (!trackingToken.isNullOrEmpty()) {
            payLoad["TrackingToken"] = trackingToken
        }
        return passwordAPI.postAdd(payLoad, cbl.value).map { parseUserSessionResponse(it) }
    }

    override fun setBlingoMailable(mailable: Boolean): Completable =
        Completable.fromAction { mPreferences.setBlingoMailable(mailable) }

    override fun setPCHCOMMailable(mailable: Boolean): Completable =
        Completable.fromAction { mPreferences.setPchcomMailable(mailable) }

    override fun loginUser(
        email: String, password: String, trackingToken: String?,
        cbl: BaseLogService.CentralBusinessLocationType
    ): Single<UserSessionResponse> {
        val payLoad = HashMap<String, String>()
        payLoad["Em"] = email
        payLoad["Password"] = password
        if (!trackingToken.isNullOrEmpty()) {
            payLoad["TrackingToken"] = trackingToken
        }
        // The guest id is read before the branch but is used only when the user is not logged in.
        val guestId = mPreferences.getMidTierGuestId()
        // isLoggedIn reflects the last saveUserData call. The logged-in branch passes a fixed
        // string instead of the guest header.
        val apiCall = if (mPreferences.isLoggedIn()) {
            loginAPI.postLogin(payLoad, "LOG_IN", cbl.value)
        } else {
            // Not logged in: the guest id travels as a header
            val headers = HashMap<String, String>()
            headers["Guest-Id"] = guestId.toString()
            loginAPI.postLogin(payLoad, headers, cbl.value)
        }
        // Failures are classified by processLoginResponse, which, unlike processUserDetails, has
        // no special case for code 1213.
        return apiCall.map { response -> processLoginResponse(response) }
    }

    override fun setPasswordNoEmail(
        gmt: String, accessCode: String, password: String, password2: String,
        cbl: BaseLogService.CentralBusinessLocationType, trackingToken: String?
    ): Single<UserSessionResponse> {
        val payLoad = HashMap<String, String>()
        payLoad["Gmt"] = gmt
        payLoad["Password"] = password
        payLoad["ConfirmPassword"] = password2
        payLoad["AccessCode"] = accessCode
        if (!trackingToken.isNullOrEmpty()) {
            payLoad["TrackingToken"] = trackingToken
        }
        return passwordAPI.postReset(payLoad, cbl.value).map { resp -> parseUserSessionResponse(resp) }
    }

    /**
     * A null userData acts as a sign-out: age becomes 0, both names are cleared and the logged-in
     * flag is set to false, while other stored fields are left as they are.
     */
    override fun saveUserData(userData: UserDataImpl?): Completable = Completable.fromAction {
        mPreferences.setUserAge(userData?.getAge() ?: 0)
        mPreferences.setUserFirstName(userData?.getFirstName())
        mPreferences.setUserLastName(userData?.getLastName())
        mPreferences.setLoggedIn(userData != null)
    }

    override fun getUserSubscriptions() = Single.fromCallable { mPreferences.getUserSubscriptions() }

    override fun mandatePassword(
        email: String, url: String, trackingToken: String?,
        cbl: BaseLogService.CentralBusinessLocationType
    ): Single<MandatePasswordData> {
        val payLoad = HashMap<String, String>()
        payLoad["Em"] = email
        payLoad["Url"] = url
        if (!trackingToken.isNullOrEmpty()) {
            payLoad["TrackingToken"] = trackingToken
        }
        // Parsing follows the same pattern as parseUserSessionResponse but targets
        // MandatePasswordData.
        return passwordAPI.postMandate(payLoad, cbl.value)
            .map { resp ->
                if (resp.isSuccessful) {
                    try {
                        val bytes = resp.body()?.bytes()
                        mGson.fromJson(
                            if (bytes != null) String(bytes) else "",
                            MandatePasswordData::class.java
                        )
                    } catch (e: Exception) {
                        ServiceUtils.handleError(
                            mPreferences,
                            "${Tags.authenticateDaoTag}: Error parsing ${Tags.mandatePasswordDataTag}",
                            e
                        )
                        throw RxParseException(e)
                    }
                } else {
                    // If the error body itself cannot be read, an empty message is used, so the
                    // request still fails with RxRequestFailedException rather than with the read
                    // error.
                    val errorBody = try {
                        ServiceUtils.getErrorBody(resp)
                    } catch (e: Exception) {
                        ""
                    }
                    throw RxRequestFailedException(errorBody)
                }
            }
    }

    override fun authenticateUserWithCredentials(
        authTicket: String?, trackingToken: String?, userCredentials: UserCredentials,
        cbl: BaseLogService.CentralBusinessLocationType
    ): Single<UserDetails> {
        val payLoad = HashMap<String, String>()
        // A non-empty auth ticket replaces the email hash and GMT pair, which are sent only when
        // no ticket is given.
        if (!authTicket.isNullOrEmpty()) {
            payLoad["AuthTicket"] = authTicket
        } else {
            payLoad["Emh"] = userCredentials.email
            payLoad["Gmt"] = userCredentials.gmt
        }
        if (!trackingToken.isNullOrEmpty()) {
            payLoad["TrackingToken"] = trackingToken
        }
        // The request overload is chosen by the stored logged-in flag, as in loginUser.
        val apiCall = if (mPreferences.isLoggedIn()) registrationAPI.postDetails(payLoad, "AUTH_USER_CREDENTIALS", cbl.value)
        else registrationAPI.postDetails(payLoad, cbl.value)

        return apiCall.map { result -> processUserDetails(result) }
    }

    override fun storeUserTypePermissions(userType: Int, expirationTime: Long, userId: String): Completable =
        Completable.fromAction {
            // This is a read-modify-write of the whole JSON map: entries for other user ids
            // survive, and an existing entry for userId is replaced. For example, storing (3,
            // 5000, "b") over {"a": (2, -1)} leaves both a and b in the map.
            val currentUsersTypeMap: MutableMap<String, UserTypeData> =
                mPreferences.getUserTypePermissions()?.let {
                    // The map is decoded as a mutable map type so the new entry can be put into
                    // it. A missing preference starts from an empty HashMap.
                    mGson.fromJson<MutableMap<String, UserTypeData>>(it, CurrentUsersTypeMapToken().type)
                } ?: HashMap()
            currentUsersTypeMap[userId] = UserTypeData(userType, expirationTime)
            mPreferences.setUserTypePermissions(mGson.toJson(currentUsersTypeMap))
        }

    /**
     * Single.just captures the flag when this method is called, not when the Single is subscribed.
     */
    override fun getRecentAutoSignIn(): Single<Boolean> = Single.just(Cache.recentAutoSignIn)

    override fun getOnlineAccountToken() = Single.fromCallable { mPreferences.getOnlineAccountToken() }

    override fun setUserSubscriptions(subscriptions: String?): Completable =
        Completable.fromAction { mPreferences.setUserSubscriptions(subscriptions) }

    override fun getFirstEverRegDate() = Single.fromCallable { mPreferences.getFirstEverRegDate() }

    override fun setOnlineAccountToken(token: String?): Completable =
        Completable.fromAction { mPreferences.setOnlineAccountToken(token) }

    override fun storePrivacyString(): Completable = Completable.fromAction {
        // Copies the consent string from AdPersonalDataConsent into preferences at subscription
        // time.
        mPreferences.setPrivacyString(adPersonalDataConsent.getPrivacyString())
    }

    /**
     * A successful response is decoded to UserDetails, and a null body or Gson failure is logged
     * through ServiceUtils.handleError and rethrown as RuntimeExecutionException. An error
     * response is decoded to a validation error and always ends in a throw.
     */
    private fun processUserDetails(response: Response<ResponseBody>): UserDetails {
        if (response.isSuccessful) {
            try {
                val json = String(response.body()!!.bytes())
                val details: UserDetails = mGson.fromJson(json, UserDetails::class.java)
                return details
            } catch (e: Exception) {
                ServiceUtils.handleError(
                    mPreferences,
                    "AuthenticateDAOImpl: Error parsing processUserDetails response to UserDetails",
                    e
                )
                throw RuntimeExecutionException(e)
            }
        }
        val error = ParseErrorDefaultImpls.parseValidationError(
            response, mGson, mPreferences,
            "AuthenticateDAOImpl: Error parsing response to ValidationError"
        )
        // This check runs before the IP-block and email-verification fields, so a 1213 code wins
        // even when those fields are also set.
        if (error.code == "1213") {
            Timber.e("Response from service: GMT and Email combination does not match")
            throw RxCaseSensitiveCredentialsError()
        }
        when {
            // An IP block takes priority over email verification, and anything else becomes
            // RxServerErrorException carrying the error code.
            !error.ipBlockPSTIP.isNullOrEmpty() -> throw IPBlockedUserException()
            !error.verifyEmailPSTSUP.isNullOrEmpty() -> throw EmailVerificationException(error.verifyEmailPSTSUP)
            else -> throw RxServerErrorException("There was an error with login errorCode: ${error.code}")
        }
    }

    /**
     * Handles success and error the same way as processUserDetails minus the 1213 check. That code
     * therefore falls through to RxServerErrorException unless a block or verification field is
     * present.
     */
    private fun processLoginResponse(response: Response<ResponseBody>): UserSessionResponse {
        if (response.isSuccessful) {
            try {
                val json = String(response.body()!!.bytes())
                val session: UserSessionResponse = mGson.fromJson(json, UserSessionResponse::class.java)
                return session
            } catch (e: Exception) {
                ServiceUtils.handleError(
                    mPreferences,
                    "AuthenticateDAOImpl: Error parsing processLoginResponse to UserSessionResponse",
                    e
                )
                throw RuntimeExecutionException(e)
            }
        }
        val error = ParseErrorDefaultImpls.parseValidationError(
            response, mGson, mPreferences,
            "AuthenticateDAOImpl: Error parsing response to ValidationError"
        )
        when {
            !error.ipBlockPSTIP.isNullOrEmpty() -> throw IPBlockedUserException()
            !error.verifyEmailPSTSUP.isNullOrEmpty() -> throw EmailVerificationException(error.verifyEmailPSTSUP)
            else -> throw RxServerErrorException("There was an error with login errorCode: ${error.code}")
        }
    }

    /**
     * Shared by forgotPassword, addPasswordNoEmail and setPasswordNoEmail. Unlike the process
     * methods, it wraps parse failures in RxParseException and reports a non-success response as
     * RxRequestFailedException with the raw error body.
     */
    private fun parseUserSessionResponse(response: Response<ResponseBody>): UserSessionResponse {
        return if (response.isSuccessful) {
            try {
                val bytes = response.body()?.bytes()
                mGson.fromJson(
                    if (bytes != null) String(bytes) else "",
                    UserSessionResponse::class.java
                )
            } catch (e: Exception) {
                ServiceUtils.handleError(
                    mPreferences,
                    "${Tags.authenticateDaoTag}: Error parsing ${Tags.userSessionResponseTag}",
                    e
                )
                throw RxParseException(e)
            }
        } else {
            val errorBody = try {
                ServiceUtils.getErrorBody(response)
            } catch (e: Exception) {
                ""
            }
            throw RxRequestFailedException(errorBody)
        }
    }

    /**
     * As a Kotlin object, the flag exists once per process and is shared by every instance of this
     * class.
     */
    object Cache {
        var recentAutoSignIn: Boolean = false
    }

    /**
     * Gson serializes this as each value in the permissions map, and expirationTime is compared
     * against mTrueTime.now().
     */
    data class UserTypeData(val userType: Int, val expirationTime: Long)

    /**
     * These names build the log messages passed to ServiceUtils.handleError.
     */
    object Tags {
        const val authenticateDaoTag = "AuthenticateDAOImpl"
        const val userSessionResponseTag = "UserSessionResponse"
        const val mandatePasswordDataTag = "MandatePasswordData"
    }

    override fun getUserId(): Single<String> = Single.fromCallable { mPreferences.getUserId() }
}
