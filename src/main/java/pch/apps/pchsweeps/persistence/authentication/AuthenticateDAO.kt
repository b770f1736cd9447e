package pch.apps.pchsweeps.persistence.authentication

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserDataImpl
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.authentication.MandatePasswordData
import pch.apps.pchsweeps.mvp.model.authentication.UserDetails
import pch.apps.pchsweeps.mvp.model.authentication.UserSessionResponse

/**
 * The fromCallable and fromAction results do nothing until they are subscribed, and they do the
 * work again on each subscription.
 */
interface AuthenticateDAO {

    fun getUserTypePermissions(userId: String?): Single<Int>
    fun setPreferenceCode(value: String?): Completable
    fun isPCHCOMMailable(): Single<Boolean>
    fun isBlingoMailable(): Single<Boolean>
    fun setPCHCOMMailable(mailable: Boolean): Completable
    fun setBlingoMailable(mailable: Boolean): Completable
    fun getUserData(): Single<UserData>
    fun saveUserData(userData: UserDataImpl?): Completable
    fun getUserSubscriptions(): Single<String>
    fun setUserSubscriptions(subscriptions: String?): Completable
    fun storePrivacyString(): Completable

    /**
     * Credential                       Type of a stored credential (email vs. GMT)
     * EncryptionMethod:                Encryption applied to a stored credential (none, twofish, sha256)
     */
    enum class Credential {
        /**
         * The kind of stored credential. It is passed with an EncryptionMethod to CredentialDAO.
         */
        GMT, EMAIL
    }
    /**
     * The encryption applied to a stored credential. It is picked per call, not per credential
     * type.
     */
    enum class EncryptionMethod {
        NONE, TWO_FISH, SHA_256
    }

    fun getOnlineAccountToken(): Single<String>
    fun setOnlineAccountToken(token: String?): Completable
    fun getFirstEverRegDate(): Single<String>

    /**
     * Stores the user id with the given time as the first registration date. Nothing is written
     * until the Completable is subscribed.
     */
    fun updateTimeStamp(timeStamp: Long, userId: String?): Completable

    /**
     * Same shape as setPasswordNoEmail. Only the second argument differs: an email here, an access
     * code there.
     */
    fun addPasswordNoEmail(gmt: String, email: String, password: String, password2: String, cbl: BaseLogService.CentralBusinessLocationType, trackingToken: String?): Single<UserSessionResponse>
    fun setPasswordNoEmail(gmt: String, accessCode: String, password: String, password2: String, cbl: BaseLogService.CentralBusinessLocationType, trackingToken: String?): Single<UserSessionResponse>

    fun forgotPassword(email: String, resetUrl: String, trackingToken: String?, cbl: BaseLogService.CentralBusinessLocationType): Single<UserSessionResponse>
    fun loginUser(email: String, password: String, trackingToken: String?, cbl: BaseLogService.CentralBusinessLocationType): Single<UserSessionResponse>
    fun mandatePassword(email: String, url: String, trackingToken: String?, cbl: BaseLogService.CentralBusinessLocationType): Single<MandatePasswordData>

    /**
     * Nothing takes effect until the returned Completable is subscribed.
     */
    fun storeUserTypePermissions(userType: Int, expirationTime: Long, userId: String): Completable

    /**
     * Credentials are passed apart from the auth ticket. Either of those strings may be null.
     */
    fun authenticateUserWithCredentials(authTicket: String?, trackingToken: String?, userCredentials: UserCredentials, cbl: BaseLogService.CentralBusinessLocationType): Single<UserDetails>

    /**
     * Single.just emits a value that already exists when it is built. Unlike the other getters, it
     * does not read anything at subscription time.
     */
    fun getRecentAutoSignIn(): Single<Boolean>
    fun setRecentAutoSignIn(value: Boolean): Completable

    /**
     * The user id that updateTimeStamp stored, empty when none was stored.
     */
    fun getUserId(): Single<String>
}
