/*
 * Declares the contract for signing in, building and ending sessions, fetching tokens and
 * credentials, and reading user details and permissions; it also extends UserPermissionsUtil. Its
 * results mix two RxJava generations. Unqualified Single resolves to the io.reactivex (RxJava 2)
 * import, and unqualified Completable resolves to the rx (RxJava 1) import. Every other type is
 * fully qualified. Callers may have to convert between the two libraries when they chain calls.
 * Most authentication methods also take a CentralBusinessLocationType.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleResumeNext
import pch.apps.pchsweeps.mvp.domain.services.authenticate.model.UserSessionData
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService.CentralBusinessLocationType
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchsweeps.mvp.model.authentication.login.Details
import pch.apps.pchsweeps.persistence.user_details.model.UserSource
import rx.Completable

interface SessionService : UserPermissionsUtil {
    /**
     * This is an io.reactivex Single (RxJava 2), because of the import, while most other
     * properties here are rx.Single.
     */
    val userSource: Single<UserSource>

    /**
     * The unqualified Completable here is rx.Completable (RxJava 1), not the io.reactivex one that
     * applyPromoData returns.
     */
    fun signIn(username: String, password: String, locationType: CentralBusinessLocationType): Completable

    /**
     * The parameter is nullable, so callers may pass no promo data at all.
     */
    fun applyPromoData(promoData: PromoOptionalData?): io.reactivex.Completable

    fun isSessionActive(): rx.Single<Boolean>

    val sessionId: rx.Single<String>

    fun getAvailableLogins(locationType: CentralBusinessLocationType): rx.Single<List<String>>

    val isAuthenticated: rx.Single<Boolean>

    fun loginWithDetails(username: String, details: Details, saveSession: Boolean, locationType: CentralBusinessLocationType): rx.Single<String>

    fun getLocationCode(code :String, businesslocation: CentralBusinessLocationType): rx.Single<String>

    val userTypePermission: rx.Single<UserTypePermission>

    /**
     * Like signIn and clearUserData, this returns an RxJava 1 Completable. deleteSession returns
     * an RxJava 2 one instead.
     */
    fun clearSession() : Completable

    fun hasPermission(permission: UserTypePermission): rx.Single<Boolean>

    val userEmail: rx.Single<String>

    /**
     * This is a synchronous, nullable Boolean, so null is a third state separate from true and
     * false. Callers must handle it explicitly.
     */
    val isLoggedIn: Boolean?

    fun validateCredentials(username: String, password: String, locationType: CentralBusinessLocationType): rx.Single<Boolean>

    /**
     * The CredentialsType value picks which form of UserCredentials the returned Single emits.
     */
    fun getCredentials(credentialsType: CredentialsType): rx.Single<UserCredentials>

    fun getAuthToken(forceRefresh: Boolean, locationType: CentralBusinessLocationType): rx.Single<String>

    val userId: rx.Single<String>

    fun createSession(username: String, password: String, locationType: CentralBusinessLocationType): rx.Single<String>

    val userPermissions: rx.Single<UserTypePermission>

    val userFirstName: rx.Single<String>

    fun setRememberSession(remember: Boolean): io.reactivex.Completable

    /**
     * Unlike isSessionActive, this returns an RxJava 2 Single, so the two cannot be combined
     * without converting one of them.
     */
    fun checkSession(): io.reactivex.Single<Boolean>

    val isConnected: rx.Single<Boolean>

    fun resumeLogin(userId: String): io.reactivex.Single<Boolean>

    fun getUserSessionData(locationType: CentralBusinessLocationType): rx.Single<UserSessionData>

    val isSessionRestored: rx.Single<Boolean>

    fun fetchAccessToken(authTicket: String, isOldUser: Boolean, locationType: CentralBusinessLocationType): rx.Single<String>

    fun getSessionKey(groupId: String, locationType: CentralBusinessLocationType): rx.Single<String>

    fun loginWithCredentials(userCredentials: UserCredentials, saveUser: Boolean, locationType: CentralBusinessLocationType): rx.Single<String>

    fun clearUserData(): Completable

    val permissionLevel: rx.Single<UserTypePermission>

    fun registerAccount(username: String, password: String, firstName: String, lastName: String, locationType: CentralBusinessLocationType): rx.Single<String>

    fun getCredentialToken(username: String, password: String, locationType: CentralBusinessLocationType): rx.Single<String>

    /**
     * This returns io.reactivex.Completable, while clearSession and clearUserData return
     * rx.Completable.
     */
    fun deleteSession(): io.reactivex.Completable

    /**
     * Resets the count of email-verification tries taken while upgrading from mini reg plus.
     */
    fun setMiniRegPlusCounterReset(): io.reactivex.Completable

    /**
     * True while the user is in the limbo of having just become gold from a lower level.
     */
    val isRecentRegistration: rx.Single<Boolean>

    /**
     * getCredentials takes these constants to choose a credential form. It is the only member
     * shown that uses them.
     */
    enum class CredentialsType {
        TWO_FISH,
        EMH,
        PLAIN
    }

    companion object {
        /**
         * The fixed value an authentication chain ends with.
         */
        const val AUTHENTICATED = "AUTHENTICATED"
    }

    /**
     * Whether the signed-in user is a PCH test account (tiles filtered "test_account" show only to them).
     */
    fun isTestAccount(): Boolean
}
