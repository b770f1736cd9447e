package pch.apps.pchsweeps.persistence.authentication

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleJust
import io.reactivex.internal.operators.single.SingleMap
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserDataImpl
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService

/**
 * Every method returns a concrete RxJava operator, not the public Single or Completable type. The
 * fromCallable and fromAction results do nothing until they are subscribed, and they do the work
 * again on each subscription.
 */
interface AuthenticateDAO {

    fun getUserData(userID: String?): SingleFromCallable<*>
    fun deleteUserData(userID: String?): CompletableFromAction
    fun getStoredUser(): SingleFromCallable<*>
    fun saveUserData(user: UserDataImpl?): CompletableFromAction
    fun clearUser(compareableField: String?): CompletableFromAction
    fun clearAllUsers(): CompletableFromAction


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
    fun getDefaultUser(): SingleFromCallable<*>


    fun getCachedUser(): SingleFromCallable<*>
    fun removeUser(parameter: String?): CompletableFromAction

    /**
     * Stores value under the given timestamp. Nothing is written until the Completable is
     * subscribed.
     */
    fun saveTimestamp(timestamp: Long, value: String?): CompletableFromAction
    /**
     * SingleMap results are a mapping over another Single. The network or storage work happens
     * only on subscription, and the mapped type is left open by the star projection.
     */
    fun registerUser(firstName: String, lastName: String, email: String, password: String, type: BaseLogService.CentralBusinessLocationType, extra: String?): SingleMap<*, *>
    fun registerWithGmt(firstName: String, lastName: String, email: String, password: String, type: BaseLogService.CentralBusinessLocationType, extra: String?): SingleMap<*, *>


    /**
     * Same shape as loginWithGmt and loginWithCode. Only the second argument differs: a password
     * here, a code there.
     */
    fun loginWithEmail(email: String, password: String, auth: String?, type: BaseLogService.CentralBusinessLocationType): SingleMap<*, *>
    fun loginWithGmt(email: String, password: String, auth: String?, type: BaseLogService.CentralBusinessLocationType): SingleMap<*, *>
    fun loginWithCode(email: String, code: String, auth: String?, type: BaseLogService.CentralBusinessLocationType): SingleMap<*, *>


    /**
     * Nothing takes effect until the returned Completable is subscribed.
     */
    fun setSessionExpiry(count: Int, timeout: Long, token: String): CompletableFromAction
    fun getKey(): SingleFromCallable<*>
    fun getSessionToken(): SingleFromCallable<*>
    fun getLastLogin(): SingleFromCallable<*>
    /**
     * Credentials are passed apart from email and password. Either of those strings may be null.
     */
    fun loginWithCredentials(email: String?, password: String?, credentials: UserCredentials, type: BaseLogService.CentralBusinessLocationType): SingleMap<*, *>
    /**
     * SingleJust emits a value that already exists when it is built. Unlike the other getters, it
     * does not read anything at subscription time.
     */
    fun getEncryptionKey(): SingleJust<*>


    fun setRememberMe(remember: Boolean): CompletableFromAction
    fun setAutoLogin(autoLogin: Boolean): CompletableFromAction
    fun setBiometricEnabled(enable: Boolean): CompletableFromAction

}
