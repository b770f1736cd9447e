package pch.apps.pchsweeps.persistence.authentication

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.persistence.authentication.model.ASAuthToken

/**
 * Keeps and fetches the two tokens of a session: the mid tier access token (with its life span
 * and the time it was saved) and the app services auth token (with its expiration and the user
 * it was issued for).
 */
interface TokenDAO {

    /**
     * The stored mid tier access token; a token never saved reads as an empty token with no time.
     */
    fun loadAccessToken(): Single<AccessToken>

    /**
     * Requests a new access token from the mid tier auth server.
     */
    fun getAccessToken(): Single<AccessToken>

    /**
     * Stores the access token with its life span and the time it was issued.
     */
    fun saveAccessToken(accessToken: AccessToken): Completable

    /**
     * The stored app services token when it was saved for these credentials (or for a guest when
     * the credentials are empty), else an empty token.
     */
    fun getAccessTokenCached(userCredentials: UserCredentials): Single<ASAuthToken>

    /**
     * A new unique id, sent with the app services requests.
     */
    fun getUuid(): Single<String>

    fun generateAuthToken(userCredentials: UserCredentials, uuid: String, trackingToken: String): Single<ASAuthToken>

    /**
     * Exchanges the token just generated for the guest user's token.
     */
    fun getGuestAuthToken(uuid: String, token: String): Single<ASAuthToken>

    fun saveAuthToken(userCredentials: UserCredentials, authToken: ASAuthToken): Completable

    /**
     * Drops the stored expiration, so the cached app services token counts as expired.
     */
    fun clearExpiration(): Completable
}
