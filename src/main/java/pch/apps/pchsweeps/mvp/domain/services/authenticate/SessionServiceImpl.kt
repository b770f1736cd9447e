/*
 * Signs members in through stored credentials, an auth ticket, a login response, a password or an
 * encrypted single-sign-on value, and turns the returned member details into stored session state.
 * Each login path follows the same chain: fetch the tracking token, call the authenticate DAO,
 * reject members whose online experience code is forbidden, then write credentials, user data,
 * subscription flags and the permission level in one merged Completable, and finally push user and
 * attribution data to analytics. The stored GMT and email credentials are the shared state that
 * getCredentials, permissionLevel and the analytics methods read back. Session storage must
 * complete before those reads, which is why the chains use andThen. Persistence calls return
 * RxJava 2 types, and toV1 adapts them to the RxJava 1 types that most of this interface exposes.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import android.text.TextUtils
import android.util.Base64

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.nio.charset.Charset
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService.CredentialsType
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxDoubleUseErrorOnAddPassword
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxErrorOnAddPassword
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxInvalidAuthentication
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxInvalidUser
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxPossibleInvalidUser
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxTooShortErrorOnAddPassword
import pch.apps.pchsweeps.mvp.domain.services.authenticate.model.UserSessionData
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService.CentralBusinessLocationType
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchsweeps.mvp.model.authentication.MemberDetailResponse
import pch.apps.pchsweeps.mvp.model.authentication.SubscriptionStatusResponse
import pch.apps.pchsweeps.mvp.model.authentication.UserDetails
import pch.apps.pchsweeps.mvp.model.authentication.UserSessionResponse
import pch.apps.pchsweeps.mvp.model.authentication.login.Details
import pch.apps.pchsweeps.persistence.app_data.AppDataDAO
import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAO
import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAO.Credential
import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAO.EncryptionMethod
import pch.apps.pchsweeps.persistence.authentication.CredentialDAO
import pch.apps.pchsweeps.persistence.authentication.RegistrationDAO
import pch.apps.pchsweeps.persistence.authentication.TokenDAO
import pch.apps.pchsweeps.persistence.cloud_variables.CloudVariablesDao
import pch.apps.pchsweeps.persistence.compliance.UserComplianceDAO
import pch.apps.pchsweeps.persistence.compliance.model.SourcePointSellUserDataFlag
import pch.apps.pchsweeps.persistence.exception.RxParseException
import pch.apps.pchsweeps.persistence.exception.RxRequestFailedException
import pch.apps.pchsweeps.persistence.promo.PromoDAO
import pch.apps.pchsweeps.persistence.user_details.UserDetailsDAO
import pch.apps.pchsweeps.persistence.user_details.model.UserSource
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.EncryptionUtils
import pch.apps.pchsweeps.utils.cons.ERRORS
import pch.apps.pchsweeps.utils.TimeUtils
import pch.apps.pchsweeps.utils.ktx.toV1

import rx.Completable
import rx.Single
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * Keeps no mutable state of its own; every value it reads or writes goes through the injected
 * DAOs, the preferences object or the analytics engine.
 */
class SessionServiceImpl(
        val mAppPref: AppPref,
        internal val mAuthenticateDAO: AuthenticateDAO,
        internal val credentialDAO: CredentialDAO,
        internal val userDetailsDAO: UserDetailsDAO,
        private val mGson: Gson,
        val mAnalyticsManagerEngine: AnalyticsManagerEngine,
        internal val mCloudVariablesDao: CloudVariablesDao,
        private val mAppDataDao: AppDataDAO,
        private val mRegistrationDAO: RegistrationDAO,
        private val promoDAO: PromoDAO,
        private val tokenDAO: TokenDAO,
        private val userComplianceDAO: UserComplianceDAO
) : SessionService {

    /**
     * Works out the user type from the member details, taking the cached user type into account
     */
    internal fun resolveUserType(memberDetailResponse: MemberDetailResponse,
                                cachedUserType: UserTypePermission?): UserTypePermission {
        // A recognised regLevel wins outright; the derivation below runs only when regLevel is
        // null or fromActionDesc finds no match.
        var userType = memberDetailResponse.regLevel?.let { UserTypePermission.fromActionDesc(it) }
        if (userType == null) {
            val addressId = memberDetailResponse.addressId
            // An addressId of 0 or a negative value counts as no address, just like null.
            val hasAddress = addressId != null && addressId.toInt() > 0
            val hasPassword = memberDetailResponse.isPasswordPresent ?: false
            val hasName = !(TextUtils.isEmpty(memberDetailResponse.firstName) || TextUtils.isEmpty(memberDetailResponse.lastName))
            // Address and password present gives FULL_REG_GOLD; address only gives
            // FULL_REG_SILVER; no address but both names gives MINI_REG_PLUS; anything else gives
            // MINI_REG. For example, addressId 12 with isPasswordPresent null counts as no
            // password and gives FULL_REG_SILVER.
            userType = if (hasAddress && hasPassword) {
                UserTypePermission.FULL_REG_GOLD
            } else if (hasAddress && !hasPassword) {
                UserTypePermission.FULL_REG_SILVER
            } else if (!hasAddress && hasName) {
                UserTypePermission.MINI_REG_PLUS
            } else {
                UserTypePermission.MINI_REG
            }
        }
        // a user who just became gold from a lower level stays in limbo until it is invalidated
        return if (userType == UserTypePermission.FULL_REG_GOLD && cachedUserType != null
                && cachedUserType != UserTypePermission.FULL_REG_GOLD
                && cachedUserType != UserTypePermission.FULL_REG_SILVER)
            // For example, a resolved FULL_REG_GOLD with a cached MINI_REG_PLUS returns the limbo
            // value, while a cached FULL_REG_SILVER, FULL_REG_GOLD or no cached value at all
            // returns FULL_REG_GOLD unchanged.
            UserTypePermission.MINI_TO_FULL_REG_GOLD_LIMBO
        else userType
    }

    /**
     * The check throws synchronously instead of returning Completable.error. Inside authenticate's
     * flatMapCompletable, Rx turns that throw into an error of the chain.
     */
    internal fun saveAuthTicket(authTicket: String?): Completable {
        if (authTicket == null || authTicket.isEmpty()) {
            throw RxInvalidAuthentication()
        }
        // Writes the current time together with the ticket, subscribed on the io scheduler.
        return mAuthenticateDAO
                .updateTimeStamp(System.currentTimeMillis(), authTicket)
                .toV1()
                .subscribeOn(Schedulers.io())
    }

    /**
     * Both the wrapper and its memberDetailResponse must be non-null, otherwise
     * RxInvalidAuthentication is thrown synchronously inside the caller's flatMap.
     */
    internal fun processUserDetails(userDetails: UserDetails?, isFirstTimeLogin: Boolean): Single<String> {
        if (userDetails == null || userDetails.memberDetailResponse == null) {
            throw RxInvalidAuthentication()
        }
        val memberDetailResponse = userDetails.memberDetailResponse
        // A verified member's session is stored first, and only then is the same auth ticket
        // emitted, so saveAuthTicket in authenticate runs after storeUserSession has finished.
        return checkIfUserIsBlocked(memberDetailResponse, isFirstTimeLogin)
                .flatMap { forbiddenUsers ->
                    when (forbiddenUsers) {
                        // FORBIDDEN and PENDING_CHECK end the chain with an error, and nothing is
                        // stored for that member.
                        ForbiddenUsers.FORBIDDEN -> throw RxInvalidUser()
                        ForbiddenUsers.PENDING_CHECK -> throw RxPossibleInvalidUser("Possible Invalid User(Adobe, etc)")
                        else -> storeUserSession(userDetails.authTicket, memberDetailResponse, userDetails.subscriptionStatusResponses)
                                .andThen(Single.just(userDetails.authTicket))
                    }
                }
    }

    /**
     * Used on the password-setting responses. It returns the ticket when validation passed, maps
     * validation code 2204 to the too-short error, and turns every other outcome into
     * RxErrorOnAddPassword after logging.
     */
    internal fun extractAuthTicket(userSessionResponse: UserSessionResponse): String {
        val validationResponses = userSessionResponse.details?.validationResponses
        if (validationResponses != null) {
            if (validationResponses.getIsValid() == true) {
                // A valid response without a ticket yields an empty string rather than an error.
                return userSessionResponse.authTicket ?: ""
            }
            val fieldOrDatabaseValidationResponse = validationResponses.fieldOrDatabaseValidationResponse
            val responses = fieldOrDatabaseValidationResponse.responses
            if (!responses.isNullOrEmpty()) {
                // Only the first validation response is inspected. For example, responses [code
                // 1213, code 2204] do not produce the too-short error and fall through to the
                // generic failure.
                val errorResponse = fieldOrDatabaseValidationResponse.responses[0]
                if (errorResponse != null && errorResponse.code == 2204) {
                    throw RxTooShortErrorOnAddPassword()
                }
            }
        }
        // Reached when validationResponses is missing, or invalid without code 2204 in first
        // position. The error is reported through ServiceUtils before the typed exception is
        // thrown.
        val exception = Exception("Content can't be parsed")
        ServiceUtils.handleError(mAppPref,
                "${Tags.TAG}: Error on processing user session response caused by null or incomplete ValidationResponses",
                exception)
        throw RxErrorOnAddPassword(exception)
    }

    /**
     * Stores everything later reads depend on: the auth ticket timestamp, the email as a SHA-256
     * hash and as an EncryptionUtils-encrypted value, and the GMT both plain and encrypted.
     */
    internal fun storeUserSession(authTicket: String?, memberDetailResponse: MemberDetailResponse,
                                 subscriptionStatusResponses: List<SubscriptionStatusResponse>?): Completable {
        // Email and GMT are lowercased with the default locale before hashing, so the stored hash
        // matches only lowercase input. A null email is hashed and encrypted as an empty string.
        val email = memberDetailResponse.email?.lowercase(Locale.getDefault()) ?: ""
        val emailTwoFish = EncryptionUtils.encrypt(email)
        val emailSha256 = EncryptionUtils.sha256(email)
        val gmt = (memberDetailResponse.globalMemberToken ?: "").lowercase(Locale.getDefault())
        val gmtTwoFish = EncryptionUtils.encrypt(gmt)

        // When the list is null, the stored mailable flags and subscription list are left
        // untouched instead of being reset.
        val subscriptionsCompletable: Completable = if (subscriptionStatusResponses != null) {
            val completableList = ArrayList<Completable>()
            val mailableSubscriptionCodes = ArrayList<String>()
            for (subscriptionStatusResponse in subscriptionStatusResponses) {
                val subscriptionCode = subscriptionStatusResponse.subscriptionCode
                // Only the PCHCOM and BLINGO codes have dedicated flags; a null isMailable is
                // written as false.
                if (subscriptionCode == "PCHCOM") {
                    completableList.add(mAuthenticateDAO
                            .setPCHCOMMailable(subscriptionStatusResponse.getIsMailable() ?: false)
                            .toV1()
                            .subscribeOn(Schedulers.io()))
                } else if (subscriptionCode == "BLINGO") {
                    completableList.add(mAuthenticateDAO
                            .setBlingoMailable(subscriptionStatusResponse.getIsMailable() ?: false)
                            .toV1()
                            .subscribeOn(Schedulers.io()))
                }
                // Collects every mailable code, including ones without a dedicated flag. For
                // example, PCHCOM mailable, BLINGO not mailable and OTHER mailable are stored as
                // "PCHCOM, OTHER".
                if (subscriptionStatusResponse.getIsMailable() == true) {
                    mailableSubscriptionCodes.add(subscriptionStatusResponse.subscriptionCode)
                }
            }
            // Always written when the list is present, so an empty list stores the result of
            // joining no codes.
            completableList.add(mAuthenticateDAO
                    .setUserSubscriptions(StringUtils.join(", ", mailableSubscriptionCodes))
                    .toV1()
                    .subscribeOn(Schedulers.io()))
            // The flag writes run concurrently, and the merged Completable fails if any write
            // fails.
            Completable.merge(completableList)
        } else {
            Completable.complete()
        }

        // Every write is subscribed at once with no ordering guarantee between them. Any failing
        // write fails the whole session store, and processUserDetails and processLoginResponse
        // then emit no ticket.
        return Completable.merge(
                mAuthenticateDAO.updateTimeStamp(System.currentTimeMillis(), authTicket).toV1(),
                credentialDAO.saveCredential(emailSha256, Credential.EMAIL, EncryptionMethod.SHA_256).toV1(),
                credentialDAO.saveCredential(emailTwoFish, Credential.EMAIL, EncryptionMethod.TWO_FISH).toV1(),
                credentialDAO.saveCredential(gmt, Credential.GMT, EncryptionMethod.NONE).toV1(),
                credentialDAO.saveCredential(gmtTwoFish, Credential.GMT, EncryptionMethod.TWO_FISH).toV1(),
                mAuthenticateDAO.setOnlineAccountToken(memberDetailResponse.onlineAccountToken).toV1(),
                mAuthenticateDAO.saveUserData(UserDataImpl(memberDetailResponse)).toV1(),
                mAuthenticateDAO.storePrivacyString().toV1(),
                subscriptionsCompletable,
                mAuthenticateDAO.getUserTypePermissions(gmt)
                        .toV1()
                        .flatMapCompletable { cachedUserType ->
                            val userType = resolveUserType(memberDetailResponse, if (cachedUserType != -1) UserTypePermission.fromValue(cachedUserType) else null)
                            // A cached value of -1 is read as no cached type. FULL_REG_GOLD is
                            // stored with -1 as the second argument; every other level is stored
                            // with the millis of 23:59:59 from TimeUtils.getServerCalendarAt.
                            mAuthenticateDAO.storeUserTypePermissions(userType.value,
                                    if (userType == UserTypePermission.FULL_REG_GOLD) -1L else TimeUtils.getServerCalendarAt(23, 59, 59).timeInMillis, gmt).toV1()
                        },
                mAuthenticateDAO.setPreferenceCode(memberDetailResponse.onlineExperienceCode).toV1()
        )
    }

    /**
     * User source get, to know what source the user's info is from
     */
    override val userSource: io.reactivex.Single<UserSource> get() {
        // Passes the DAO's RxJava 2 Single through without adapting it.
        return userDetailsDAO.getUserSource()
    }

    /**
     * Sends a password reset request for the given e-mail
     */
    override fun signIn(email: String, resetUrl: String, cbl: BaseLogService.CentralBusinessLocationType): Completable {
        // Fetches the tracking token and sends a forgotPassword request for the email. The mapped
        // true is dropped by toCompletable, and errors are logged with Timber and still
        // propagated.
        return userDetailsDAO.getTrackingToken()
                .flatMap { trackingToken ->
                    mAuthenticateDAO
                            .forgotPassword(email, resetUrl, trackingToken, cbl)
                            .map { true }
                            .doOnError { Timber.e(it) }
                }
                .toV1()
                .toCompletable()
    }

    override fun applyPromoData(promoOptionalData: PromoOptionalData?): io.reactivex.Completable {
        // A null promo payload completes at once without writing anything.
        return if (promoOptionalData != null)
            promoDAO.saveOptionalData(promoOptionalData)
        else io.reactivex.Completable.fromCallable { }
    }

    /**
     * Checks whether there is a recent registration cached.
     */
    override fun isSessionActive(): Single<Boolean> {
        // Emits true when the stored user id is a non-empty string.
        return mAuthenticateDAO.getUserId().toV1()
                .map { cachedUser -> cachedUser.isNotEmpty() }
    }

    /**
     * Returns the cached user's last name
     */
    override val sessionId: Single<String> get() {
        // Emits the last name from the cached user data.
        return mAuthenticateDAO.getUserData()
                .toV1()
                .map { it.getLastName() }
    }

    override fun getAvailableLogins(cbl: BaseLogService.CentralBusinessLocationType): Single<List<String>> {
    // Loads the plain GMT credential and requests the user segmentation for it.
    return  credentialDAO.loadCredential(Credential.GMT, EncryptionMethod.NONE)
            .flatMap { gmt ->
                userDetailsDAO.getUserSegmentation(gmt, cbl)
            }.toV1()
    }

    override val isAuthenticated: Single<Boolean> get() {
        // Derives the answer from permissionLevel, so it follows the same cached-versus-derived
        // fallback.
        return permissionLevel
                .map { userTypePermission ->
                    canAccess(userTypePermission)
                }
    }

    /**
     * Authenticates the user with an auth ticket and the details of the login response.
     *
     * @param sessionDetails   - details of the login response
     * @param isFirstTimeLogin boolean flag passed on to the analytics user data
     * @return Status string indicating if the user was authenticated.
     */
    override fun loginWithDetails(authTicket: String, sessionDetails: Details,
                                  isFirstTimeLogin: Boolean, cbl: CentralBusinessLocationType): Single<String> {
        // Used when the caller already holds a ticket and login details. The session is stored
        // inside processLoginResponse, then analytics and attribution run, and AUTHENTICATED is
        // emitted while the ticket itself is discarded.
        return processLoginResponse(authTicket, sessionDetails)
                .flatMapCompletable { setAnalyticsUserData(isFirstTimeLogin, cbl) }
                .andThen(setUserAttributionUserData())
                .andThen(Single.just(SessionService.AUTHENTICATED))
    }

    /**
     * Decrypt encSSO, produce UserCredentials object, and reuse logic to get authTicket
     */
    override fun getLocationCode(encSSO: String, cbl: CentralBusinessLocationType): Single<String> {
        // Failures while decrypting return Single.error instead of throwing, so the caller sees
        // RxInvalidAuthentication through the stream.
        val userCredentialsHolder = EncryptionUtils.UserCredentialsHolder()
        var sso: String
        try {
            val keyBytes = "SSO_BLOWFISH_KEY_PLACEHOLDER".toByteArray(Charsets.UTF_8)
            val ssoBytes = encSSO.toByteArray(Charsets.UTF_8)
            val secretKeySpec = SecretKeySpec(keyBytes, "Blowfish")
            val cipher = Cipher.getInstance("BLOWFISH/ECB/ZeroBytePadding")
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec)
            // the cookie value is Base64 encoded twice
            val rawData = cipher.doFinal(Base64.decode(Base64.decode(ssoBytes, Base64.NO_WRAP), Base64.NO_WRAP))
            // The decrypted bytes are read as a UTF-8 string of ampersand-separated key=value
            // tokens.
            sso = String(rawData, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            e.printStackTrace()
            return Single.error(RxInvalidAuthentication())
        }

        val tokens = sso.split("&".toRegex()).dropLastWhile(String::isEmpty)
        for (token in tokens) {
            val s = token
            if (s.isNotEmpty()) {
                when {
                    // A plain email is hashed with SHA-256 before use, while an emh value is taken
                    // as it is. Both write the same field, so whichever token comes later in the
                    // string wins.
                    s.startsWith("em=") -> {
                        s.replace("em=".toRegex(), "")
                                .takeIf { it.isNotEmpty() }
                                ?.let { EncryptionUtils.sha256(it) }
                                ?.let { userCredentialsHolder.username = it }
                    }
                    s.startsWith("emh=") -> {
                        s.replace("emh=".toRegex(), "")
                                .takeIf { it.isNotEmpty() }
                                ?.let { userCredentialsHolder.username = it }
                    }
                    // The GMT fills the holder's password field, which becomes the first
                    // UserCredentials argument, the same slot getCredentials fills with the GMT.
                    s.startsWith("gmt=") -> {
                        userCredentialsHolder.password = s.replace("gmt=".toRegex(), "")
                    }
                }
            }
        }
        // Continues through the normal credential login, with isOldUser set to true for the
        // analytics call.
        return loginWithCredentials(
                UserCredentials(userCredentialsHolder.password, userCredentialsHolder.username)
                , true, cbl)
    }

    /**
     * Determine the permission level of the current user
     *
     * @return
     */
    override val userTypePermission: Single<UserTypePermission> get() {
        // Returns GUEST when the stored email hash or the GMT is empty, or when the cached value
        // is not a known UserTypePermission.
        return getCredentials(CredentialsType.PLAIN)
                .flatMap { userCredentials ->
                    return@flatMap if (!TextUtils.isEmpty(userCredentials.email) && !TextUtils.isEmpty(userCredentials.gmt))
                        mAuthenticateDAO
                                .getUserTypePermissions(userCredentials.gmt)
                                .toV1()
                                .flatMap { cachedUserType -> Single.just(UserTypePermission.fromValue(cachedUserType) ?: UserTypePermission.GUEST) }
                    else
                        Single.just(UserTypePermission.GUEST)
                }
    }

    /**
     * Only promotes a limbo user to FULL_REG_GOLD with -1 as the second argument; for any other
     * level it completes without writing, and it leaves the credentials in place.
     */
    override fun clearSession(): Completable {
        return getCredentials(CredentialsType.PLAIN)
                .flatMapCompletable { userCredentials ->
                    permissionLevel
                            .flatMapCompletable { userTypePermission ->
                                if (userTypePermission == UserTypePermission.MINI_TO_FULL_REG_GOLD_LIMBO)
                                    mAuthenticateDAO.storeUserTypePermissions(UserTypePermission.FULL_REG_GOLD.value, -1L, userCredentials.gmt).toV1()
                                else
                                    Completable.complete()
                            }
                }
    }

    /**
     * Compares enum ordinals, so a level satisfies every level declared at or before it in
     * UserTypePermission.
     */
    override fun hasPermission(userTypePermission: UserTypePermission): Single<Boolean> {
        return permissionLevel
                .map { it.ordinal >= userTypePermission.ordinal }
    }

    /**
     * Emits initials rather than an address. For example, first name "Alpha" and last name "Beta"
     * give "AB", and a missing name contributes nothing.
     */
    override val userEmail: Single<String> get() {
        return mAuthenticateDAO.getUserData()
                .toV1()
                .map { userData ->
                    val initials = userData.getFirstName().orEmpty().take(1) + userData.getLastName().orEmpty().take(1)
                    initials
                }
    }

    override val isLoggedIn: Boolean get() {
        // A synchronous read of the preference flag, with no network or DAO call.
        return mAppPref.isLoggedIn()
    }

    /**
     * Requests a mandatory password for the given e-mail.
     *
     * @return true once the request succeeded
     */
    override fun validateCredentials(email: String, url: String, cbl: CentralBusinessLocationType): Single<Boolean> {
        // Fetches the tracking token, sends a mandatePassword request for the email, and maps any
        // success to true; request errors reach the subscriber unchanged.
        return userDetailsDAO.getTrackingToken()
                .flatMap { trackingToken ->
                    mAuthenticateDAO.mandatePassword(email, url, trackingToken, cbl)
                }
                .toV1()
                .map { true }
    }

    /**
     * Every type loads the plain GMT. EMH and PLAIN both load the SHA-256 email, while TWO_FISH
     * decrypts the encrypted email; the zip fails if either load fails.
     */
    override fun getCredentials(type: CredentialsType): Single<UserCredentials> {
        return when (type) {
            CredentialsType.EMH -> Single.zip(credentialDAO.loadCredential(Credential.GMT, EncryptionMethod.NONE).toV1(),
                    credentialDAO.loadCredential(Credential.EMAIL, EncryptionMethod.SHA_256).toV1()
            ) { gmt, email -> UserCredentials(gmt, email) }

            CredentialsType.PLAIN -> Single.zip(
                    credentialDAO.loadCredential(Credential.GMT, EncryptionMethod.NONE).toV1(),
                    credentialDAO.loadCredential(Credential.EMAIL, EncryptionMethod.SHA_256).toV1()
            ) { gmt, email -> UserCredentials(gmt, email) }
            CredentialsType.TWO_FISH -> Single.zip(
                    credentialDAO.loadCredential(Credential.GMT, EncryptionMethod.NONE).toV1(),
                    credentialDAO.loadCredential(Credential.EMAIL, EncryptionMethod.TWO_FISH)
                            .toV1()
                            .map { EncryptionUtils.decrypt(it) }
            ) { gmt, email -> UserCredentials(gmt, email) }
        }
    }

    /**
     * With a stored email, the SHA-256 copy is backfilled if missing and a full credential login
     * follows. Without one, only analytics and attribution run, yet AUTHENTICATED is still
     * emitted.
     */
    override fun getAuthToken(isAuthenticating: Boolean, cbl: CentralBusinessLocationType): Single<String> {
        return getCredentials(CredentialsType.TWO_FISH)
                .map { userCredentials -> userCredentials.email }
                .flatMap { userLogin ->
                    if (!TextUtils.isEmpty(userLogin)) {
                        // Non-null here because TextUtils.isEmpty returned false for it.
                        val email = userLogin!!
                        credentialDAO
                                .loadCredential(Credential.EMAIL, EncryptionMethod.SHA_256)
                                .toV1()
                                .flatMapCompletable { emh ->
                                    if (emh.isNullOrEmpty())
                                        // Rebuilds the hash from the decrypted email, so the EMH
                                        // credentials read next are not empty.
                                        credentialDAO.saveCredential(EncryptionUtils.sha256(email), Credential.EMAIL, EncryptionMethod.SHA_256).toV1()
                                    else
                                        Completable.complete()
                                }
                                .toSingle { true }
                    } else {
                        Single.just(false)
                    }
                }
                .flatMap { exists ->
                    if (exists) {
                        getCredentials(CredentialsType.EMH)
                                .flatMap { userCredentials -> loginWithCredentials(userCredentials, isAuthenticating, cbl) }
                    } else {
                        // This no-session branch still sets analytics and attribution data, which
                        // take their guest paths when no permission is stored.
                        Timber.d("No existing session found")
                        setAnalyticsUserData(false, cbl)
                                .andThen(setUserAttributionUserData())
                                .toSingle { SessionService.AUTHENTICATED }
                    }
                }
    }

    /**
     * Emits the first and last names of the cached user, joined by one space.
     */
    override val userId: Single<String> get() {
        return mAuthenticateDAO.getUserData()
                .toV1()
                .map { userData -> userData.getFirstName() + " " + userData.getLastName() }
    }

    /**
     * Sets a password from the stored GMT and email hash and clears the token expiration before
     * the ticket is extracted. Every error, including those thrown by extractAuthTicket, passes
     * through mapPasswordError.
     */
    override fun createSession(password: String, password2: String,
                               cbl: CentralBusinessLocationType): Single<String> {
        return getCredentials(CredentialsType.PLAIN)
                .flatMap { userCredentials ->
                    userDetailsDAO
                            .getTrackingToken()
                            .flatMap { trackingToken ->
                                mAuthenticateDAO.addPasswordNoEmail(userCredentials.gmt, userCredentials.email, password, password2, cbl, trackingToken)
                            }
                            .toV1()
                }
                .flatMap { sessionResponse ->
                    tokenDAO.clearExpiration()
                            .toV1()
                            .andThen(Single.just(sessionResponse))
                }
                .map { name ->
                    extractAuthTicket(name)
                }
                .onErrorResumeNext { throwable: Throwable ->
                    mapPasswordError(throwable)
                }
    }

    /**
     * Unlike userTypePermission, only the GMT is checked here; an unknown cached value still falls
     * back to GUEST.
     */
    override val userPermissions: Single<UserTypePermission> get() {
        return getCredentials(CredentialsType.EMH).flatMap { userCredentials ->
            if (userCredentials.gmt.isNotEmpty()) {
                mAuthenticateDAO
                        .getUserTypePermissions(userCredentials.gmt)
                        .toV1()
                        .flatMap { cachedUserType -> Single.just(UserTypePermission.fromValue(cachedUserType) ?: UserTypePermission.GUEST) }
            } else {
                Single.just(UserTypePermission.GUEST)
            }
        }
    }

    /**
     * Authenticate the user either with the stored credentials or with an auth ticket.
     *
     * @param userCredentials - stored credentials used for the login
     * @param authTicket      - authentication ticket used when no credentials are passed
     * @param isRecurrent     - passed on to the analytics user data
     * @param isFirstTimeLogin- passed on when processing the user details
     * @return authentication status.
     */
    fun authenticate(userCredentials: UserCredentials?, authTicket: String?, isRecurrent: Boolean,
                     isFirstTimeLogin: Boolean, cbl: CentralBusinessLocationType): Single<String> {
        // Throws IllegalArgumentException synchronously when both inputs are null, before any
        // stream is built.
        require(!(userCredentials == null && authTicket == null)) { "Should pass at least one parameter, userCredentials or userCredentials" }

        //
        //  retrieve the auth ticket and user info
        //
        val baseLogin: Single<UserDetails> = userCredentials?.let {
            // With credentials present, the ticket is ignored and null is sent; otherwise empty
            // credentials are sent together with the ticket.
            authenticateWithCredentials(it, null, cbl)
        } ?: kotlin.run {
            authenticateWithCredentials(
                    UserCredentials("", ""),
                    authTicket!!,
                    cbl)
        }

        // The order matters: the session is stored, then the ticket timestamp is saved, and only
        // then do the analytics steps read the stored credentials and permission level.
        return baseLogin.flatMap { userDetails -> processUserDetails(userDetails, isFirstTimeLogin) }
                .flatMapCompletable { ticket -> saveAuthTicket(ticket) }
                .andThen(setAnalyticsUserData(isRecurrent, cbl))
                .andThen(setUserAttributionUserData())
                .andThen(Single.just(SessionService.AUTHENTICATED))
    }

    override val userFirstName: Single<String> get() {
        // The mapping runs on the RxJava 2 Single before it is adapted.
        return mAuthenticateDAO.getUserData()
                .map { it.getFirstName() }
                .toV1()
    }

    fun authenticateWithCredentials(userCredentials: UserCredentials, authTicket: String?,
                                    locationType: CentralBusinessLocationType): Single<UserDetails> {
        // Tracking token first, then the credential or ticket call; the DAO returns the full
        // UserDetails used by processUserDetails.
        return userDetailsDAO
                .getTrackingToken()
                .flatMap { trackingToken ->
                    mAuthenticateDAO.authenticateUserWithCredentials(authTicket, trackingToken, userCredentials, locationType)
                }
                .toV1()
    }

    /**
     * Authentication using a password instead of the credential.
     *
     * @param email    - user email used to login
     * @param password - password for this user
     * @return - session information
     */
    fun authenticateWithPassword(email: String, password: String, cbl: CentralBusinessLocationType): Single<UserSessionResponse> {
        // A plain email and password login that returns the raw session response; nothing is
        // stored here.
        return userDetailsDAO.getTrackingToken()
                .flatMap { trackingToken ->
                    mAuthenticateDAO.loginUser(email, password, trackingToken, cbl)
                }
                .toV1()
    }

    override fun setRememberSession(remember: Boolean): io.reactivex.Completable {
        // Delegates directly and returns the RxJava 2 type.
        return mAuthenticateDAO.setRecentAutoSignIn(remember)
    }

    override fun checkSession(): io.reactivex.Single<Boolean> {
        return mAuthenticateDAO.getRecentAutoSignIn()
    }

    /**
     * Check if user is blocked
     *
     * @param details - member details of the user
     * @return
     */
    private fun checkIfUserIsBlocked(details: MemberDetailResponse, isOldUser: Boolean): Single<ForbiddenUsers> {
        // Produces only FORBIDDEN or VERIFIED: FORBIDDEN when the member's online experience code
        // is in the stored forbidden list, otherwise VERIFIED.
        return mAppDataDao
                .getForbiddenSubCodes()
                .toV1()
                .map { forbiddenSubCodes ->
                    if (forbiddenSubCodes.contains(details.onlineExperienceCode)) ForbiddenUsers.FORBIDDEN
                    else ForbiddenUsers.VERIFIED
                }
    }

    /**
     * Method that interprets the response given by the web service after an attempt to login.
     *
     * @param authTicket - authTicket that will be used for fetching data from endpoints
     * @param details    - details of the user set
     * @return status of the authentication.
     */
    private fun processLoginResponse(authTicket: String?, details: Details?): Single<String> {
        // Needs a non-empty ticket and non-null details; otherwise RxInvalidAuthentication is
        // thrown synchronously.
        return if (!authTicket.isNullOrEmpty() && details != null) {
            checkIfUserIsBlocked(details.memberDetailStatusResponse.memberDetailResponse, false)
                    .flatMap { forbiddenUsers ->
                        when (forbiddenUsers) {
                            ForbiddenUsers.FORBIDDEN -> throw RxInvalidUser()
                            ForbiddenUsers.PENDING_CHECK -> throw RxPossibleInvalidUser("Possible Invalid User(Adobe, etc)")
                            else -> storeUserSession(authTicket, details.memberDetailStatusResponse.memberDetailResponse, details.memberDetailStatusResponse.subscriptionStatusResponses)
                                    .andThen(Single.just(authTicket))
                        }
                    }

        } else {
            // The message carries the first validation code. For example, responses [code 1001]
            // give "Sign In Error with code: 1001", while missing or empty responses give
            // "Unknown".
            throw RxInvalidAuthentication(
                    "Sign In Error with code: " +
                    (details?.validationResponses?.fieldOrDatabaseValidationResponse?.responses?.let {
                        it.elementAtOrNull(0)?.code?.toString() ?: "Unknown"
                    } ?: kotlin.run{ "Unknown" }))
        }
    }

    /**
     * Returns Nothing because every branch throws. Parse failures are wrapped, request failures
     * are classified by their JSON body, and any other throwable is rethrown unchanged, including
     * the typed errors extractAuthTicket already threw.
     */
    fun mapPasswordError(e: Throwable): Nothing {
        when (e) {
            is RxParseException -> throw RxErrorOnAddPassword(e)
            is RxRequestFailedException -> {
                var errorType: ERRORS = ERRORS.UNKNOWN_ERROR
                try {
                    // The exception message is expected to hold a JSON error body. Code 2204 maps
                    // to too short, 1213 to double use, and any other code to the generic
                    // add-password error.
                    val error = mGson.fromJson(e.message, pch.apps.pchsweeps.mvp.model.general.Error::class.java)
                    val serviceErrorCode = error.code

                    if (serviceErrorCode == 2204) {
                        errorType = ERRORS.TOO_SHORT_PASSWORD_ERROR
                    } else if (serviceErrorCode == 1213) {
                        errorType = ERRORS.DOUBLE_USE_PASSWORD_ERROR
                    }
                } catch (jsonException: JsonSyntaxException) {
                    // an unparsable body keeps the unknown error type
                }

                when (errorType) {
                    ERRORS.TOO_SHORT_PASSWORD_ERROR -> throw RxTooShortErrorOnAddPassword()
                    ERRORS.DOUBLE_USE_PASSWORD_ERROR -> throw RxDoubleUseErrorOnAddPassword()
                    else -> throw RxErrorOnAddPassword(e.message)
                }
            }
            else -> throw e
        }

    }

    /**
     * Set all user data in analytics library
     *
     * @param isOldUser Start new session
     */
    internal fun setAnalyticsUserData(isOldUser: Boolean, cbl: CentralBusinessLocationType): Completable {
        // Guests only get a debug log. Other users send their GMT and segments to analytics, with
        // isOldUser passed straight through as the first tracking argument.
        return permissionLevel
                .flatMapCompletable { userTypePermission ->
                    //no user data saved
                    if (userTypePermission == UserTypePermission.GUEST) {
                        return@flatMapCompletable Completable.fromAction { Timber.d("No user data to set for a guest") }
                    }

                    // The segmentation call depends on the GMT, so it is chained after a
                    // credential load rather than zipped beside it.
                    val userCloudData = getCredentials(CredentialsType.EMH)
                            .flatMap { userCredentials ->
                                userDetailsDAO.getUserSegmentation(userCredentials.gmt, cbl).toV1()
                            }

                    // All three sources run on the io scheduler. The user id result is ignored,
                    // but it must still succeed for tracking to happen. Segments are joined with
                    // ", ", so ["a","b"] becomes "a, b".
                    Single.zip(
                            getCredentials(CredentialsType.EMH).subscribeOn(Schedulers.io()),
                            userCloudData.subscribeOn(Schedulers.io()),
                            mAuthenticateDAO.getUserId().toV1().subscribeOn(Schedulers.io())
                    ) { userCredentials, userSegments, _ ->
                        mAnalyticsManagerEngine.trackEventWithProperties(isOldUser, userCredentials.gmt,
                                hashMapOf<String, Any>("USegments" to userSegments.joinToString(", ")))
                    }
                            .toCompletable()
                }
    }

    /**
     * Set all user attribution data in analytics library
     */
    internal fun setUserAttributionUserData(): Completable {
        // Guests get generic attribution with "Friend" and their level name. Other users get their
        // GMT and cached first name.
        return permissionLevel
                .flatMapCompletable { userTypePermission ->
                    //no user data saved
                    if (userTypePermission == UserTypePermission.GUEST) {
                        // Tracking happens while the lambda runs, before the returned Completable
                        // is subscribed.
                        val genericAttributionData = hashMapOf<String, Any>("UFirstName" to "Friend")
                        genericAttributionData["UPCHRegLevel"] = userTypePermission.toString()
                        mAnalyticsManagerEngine.trackEventWithProperties(true, "", genericAttributionData)
                        Completable.complete()
                    } else {
                        Single.zip(
                                credentialDAO.loadCredential(Credential.GMT, EncryptionMethod.NONE).toV1(),
                                mAuthenticateDAO.getUserId().toV1(),
                                mAuthenticateDAO.getUserData().toV1()
                                        .map { it.getFirstName() }
                        ) { gmt, _, firstName ->
                            mAnalyticsManagerEngine.trackEventWithProperties(false, gmt, hashMapOf("UFirstName" to firstName))
                        }
                                .toCompletable()
                    }
                }
    }

    override val isConnected: Single<Boolean> get() {
        // Adapts the DAO's user data flag to RxJava 1.
        return userDetailsDAO.getUserDataFlag().toV1()
    }

    /**
     * Resumed Login
     *
     * @param gmt user access token
     * @return
     */
    override fun resumeLogin(gmt: String): io.reactivex.Single<Boolean> {
        // On any load error, the first-visit cache is saved for the GMT and the save's result is
        // emitted instead.
        return userDetailsDAO
                .loadFirstVisitOfTheDayCache(gmt)
                .onErrorResumeNext { _: Throwable ->
                    userDetailsDAO.saveFirstVisitOfTheDayCache(gmt)
                }
    }

    /**
     * Get User cached data
     *
     * @param cbl location type(who is serving the data)
     * @return
     */
    override fun getUserSessionData(cbl: CentralBusinessLocationType): Single<UserSessionData> {
        // All eight sources are zipped after the credentials load, so a failure in any one fails
        // the whole session data read.
        return getCredentials(CredentialsType.EMH)
                .flatMap { userCredentials ->
                    Single.zip(
                            Single.just(userCredentials),
                            mAuthenticateDAO.getUserData().toV1(),
                            mAuthenticateDAO.getUserSubscriptions().toV1(),
                            mAuthenticateDAO.getOnlineAccountToken().toV1(),
                            permissionLevel,
                            userComplianceDAO.getSellUserDataFlag().toV1(),
                            userDetailsDAO.getUserSource().toV1(),
                            userDetailsDAO.getUserSegmentation(userCredentials.gmt, cbl).toV1()
                    ) { credentials, userData, subscriptions, oat, userTypePermission, sellUserData, userSource, segments ->
                        UserSessionDataBuilder(credentials, userData, subscriptions, oat, userTypePermission, sellUserData, userSource, segments)
                    }
                }
    }

    override val isSessionRestored: Single<Boolean> get() {
        // True only when the preference flag is set and the stored level is not GUEST.
        return Single.zip(
                Single.fromCallable { isLoggedIn },
                userTypePermission
        ) { isSessionSet, userType -> isSessionSet && userType != UserTypePermission.GUEST }
    }

    override fun fetchAccessToken(authTicket: String, isOldUser: Boolean,
                                  cbl: CentralBusinessLocationType): Single<String> {
        // Ticket-only login: no credentials and no first-time flag.
        return authenticate(null, authTicket, isOldUser, false, cbl)
    }

    override fun getSessionKey(password: String, cbl: CentralBusinessLocationType): Single<String> {
        // Decrypts the stored email and logs in with the password. A response without a ticket
        // becomes RxInvalidAuthentication, and no session data is stored.
        return credentialDAO
                .loadCredential(Credential.EMAIL, EncryptionMethod.TWO_FISH)
                .toV1()
                .map { EncryptionUtils.decrypt(it) }
                .flatMap { emailPlain -> authenticateWithPassword(emailPlain, password, cbl) }
                .map { it.authTicket ?: throw RxInvalidAuthentication() }
    }

    override fun loginWithCredentials(userCredentials: UserCredentials, isOldUser: Boolean,
                                      cbl: CentralBusinessLocationType): Single<String> {
        // Credential-only login with isFirstTimeLogin set to false.
        return authenticate(userCredentials, null, isOldUser, false, cbl)
    }

    override fun clearUserData(): Completable {
        // All resets run concurrently, including the analytics re-initialisation. The debug log
        // and the tracking opt-out run only after every reset has completed.
        return Completable.merge(
                mAuthenticateDAO.updateTimeStamp(-1, null).toV1(),
                credentialDAO.saveCredential(null, Credential.EMAIL, EncryptionMethod.TWO_FISH).toV1(),
                credentialDAO.saveCredential(null, Credential.EMAIL, EncryptionMethod.SHA_256).toV1(),
                credentialDAO.saveCredential(null, Credential.GMT, EncryptionMethod.TWO_FISH).toV1(),
                credentialDAO.saveCredential(null, Credential.GMT, EncryptionMethod.SHA_256).toV1(),
                credentialDAO.saveCredential(null, Credential.GMT, EncryptionMethod.NONE).toV1(),
                mAuthenticateDAO.saveUserData(null).toV1(),
                userComplianceDAO.saveSourcePointFlag(SourcePointSellUserDataFlag.UNDEFINED).toV1(),
                mAuthenticateDAO.storePrivacyString().toV1(),
                mAuthenticateDAO.setPCHCOMMailable(false).toV1(),
                mAuthenticateDAO.setBlingoMailable(false).toV1(),
                mAuthenticateDAO.setUserSubscriptions(null).toV1(),
                mAnalyticsManagerEngine.initAnalytics().toV1(),
                mRegistrationDAO.setMidTierGuestId(-1).toV1(),
                mAuthenticateDAO.setPreferenceCode(null).toV1())
                .andThen(Completable.fromAction { Timber.d("User session data cleared") })
                .andThen(mAnalyticsManagerEngine.optOutTracking(true).toV1())
    }

    /**
     * The cached level is used when it is not -1. Otherwise it falls back to userTypePermission,
     * which re-reads the same cache and yields GUEST when nothing is known.
     */
    override val permissionLevel: Single<UserTypePermission>
        get() = getCredentials(CredentialsType.EMH)
                .flatMap { userCredentials ->
                    if (userCredentials.gmt.isNotEmpty())
                        mAuthenticateDAO
                                .getUserTypePermissions(userCredentials.gmt)
                                .toV1()
                                .flatMap { cachedUserType ->
                                    if (cachedUserType != -1) Single.just(UserTypePermission.fromValue(cachedUserType))
                                    else userTypePermission
                                }
                    else
                        userTypePermission
                }

    /**
     * Sets the user's password with the given access code
     */
    override
    /**
     * Sets the password with an access code, all inside one RxJava 2 chain adapted at the end.
     */
    fun registerAccount(gmt: String, accessCode: String, password: String, password2: String, cbl: CentralBusinessLocationType): Single<String> {
        return userDetailsDAO.getTrackingToken()
                .flatMap {
                    mAuthenticateDAO.setPasswordNoEmail(gmt, accessCode, password, password2, cbl, it)
                            .map { userSessionResponse -> extractAuthTicket(userSessionResponse) }
                            .onErrorResumeNext { ex: Throwable -> io.reactivex.Single.fromCallable<String> { mapPasswordError(ex) } }
                }
                .toV1()
    }

    /**
     * Password login that stores the session through processLoginResponse, then sets analytics
     * with true as the first tracking argument and emits AUTHENTICATED.
     */
    override
    fun getCredentialToken(email: String, password: String, cbl: CentralBusinessLocationType): Single<String> {
        return authenticateWithPassword(email, password, cbl)
                .flatMap { sessionResponse ->
                    processLoginResponse(sessionResponse.authTicket, sessionResponse.details)

                }
                .flatMapCompletable {
                    setAnalyticsUserData(true, cbl)
                }
                .andThen(setUserAttributionUserData())
                .andThen(Single.just(SessionService.AUTHENTICATED))
    }

    override fun deleteSession(): io.reactivex.Completable {
        // Only clears the token expiration; credentials and user data stay stored.
        return tokenDAO.clearExpiration()
    }

    override fun setMiniRegPlusCounterReset(): io.reactivex.Completable {
        // Resets the counter to zero.
        return mRegistrationDAO.setPSTSUPCounter(0)
    }

    override val isRecentRegistration: Single<Boolean> get() {
        // True only for the limbo level that resolveUserType assigns.
        return permissionLevel.map { it == UserTypePermission.MINI_TO_FULL_REG_GOLD_LIMBO }
    }

    /**
     * Result of the block check; processUserDetails and processLoginResponse both turn FORBIDDEN
     * and PENDING_CHECK into errors.
     */
    enum class ForbiddenUsers {
        VERIFIED, FORBIDDEN, PENDING_CHECK
    }

    object Tags {

        /**
         * The simple class name, used as the prefix of the error logged in extractAuthTicket.
         */
        val TAG: String = SessionServiceImpl::class.java.simpleName
    }

    /**
     * A synchronous read of the preference flag.
     */
    override fun isTestAccount(): Boolean = mAppPref.isTestAccount()
}
