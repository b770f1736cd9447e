/*
 * Supplies tokens by blocking on the DAOs' RxJava calls. The access token is loaded from storage
 * and, when it is stale, fetched again and saved back. App-services tokens are keyed on
 * credentials zipped from the plain GMT credential and the SHA-256 email. The cached variant only
 * checks an existing token's expiry. The generating variant builds a token from a uuid and the
 * stored user id, saves it and returns its string.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import io.reactivex.Single

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAO
import pch.apps.pchsweeps.persistence.authentication.CredentialDAO
import pch.apps.pchsweeps.persistence.authentication.TokenDAO
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.TimeUtils

class TokenServiceImpl(
    tokenDAO: TokenDAO,
    credentialDAO: CredentialDAO,
    myTrueTime: MyTrueTime,
    appPref: AppPref
) : TokenService {

    val tokenDAO: TokenDAO
    val credentialDAO: CredentialDAO
    val myTrueTime: MyTrueTime
    val appPref: AppPref

    /**
     * Synchronized so concurrent callers don't both refresh; blockingGet and blockingAwait hold
     * the calling thread until the DAO answers.
     */
    @Synchronized
    override fun getAccessToken(): String {
        var accessToken = tokenDAO.loadAccessToken().blockingGet()
        var lifeSpan = accessToken.lifeSpan
        // lifeSpan is in seconds less a 60-second margin. For 3600, the token is refreshed once
        // 3,540,000 ms have passed since its timestamp, and a timestamp of 0 or less or a lifespan
        // of 60 or less always refreshes.
        lifeSpan -= 60
        if (accessToken.timeStamp <= 0 || lifeSpan <= 0 || System.currentTimeMillis() - accessToken.timeStamp >= lifeSpan * 1000) {
            accessToken = tokenDAO.getAccessToken().blockingGet()
            // Saved before returning so the next call reads the new token and timestamp.
            tokenDAO.saveAccessToken(accessToken).blockingAwait()
        }

        return accessToken.token
    }

    /**
     * Returns an empty string when the cached token is blank or not valid beyond the margin, timed
     * with MyTrueTime rather than the system clock.
     */
    override fun getAppServicesCachedToken(): String {
        val userCredentials = Single.zip(
            credentialDAO.loadCredential(AuthenticateDAO.Credential.GMT, AuthenticateDAO.EncryptionMethod.NONE),
            credentialDAO.loadCredential(AuthenticateDAO.Credential.EMAIL, AuthenticateDAO.EncryptionMethod.SHA_256)
        ) { gmt: String, email: String -> UserCredentials(gmt, email) }.blockingGet()
        val token = tokenDAO.getAccessTokenCached(userCredentials).blockingGet()
        if (token.token.length > 0) {
            val date = TimeUtils.parseIsoDate(token.expiration)
            // An unparseable expiration becomes 0, so the token counts as expired.
            val expiration = if (date != null) date.time else 0L
            // Keeps a three second margin before the token expires.
            if (expiration - 3000 > myTrueTime.currentTime.time) {
                return token.token
            }
        }
        return ""
    }

    @Synchronized
    override fun getAppServicesToken(): String {
        // The third zip input is the user id from AppPref, passed on as the tracking token.
        val userCredentialsWrapper = Single.zip(
            credentialDAO.loadCredential(AuthenticateDAO.Credential.GMT, AuthenticateDAO.EncryptionMethod.NONE),
            credentialDAO.loadCredential(AuthenticateDAO.Credential.EMAIL, AuthenticateDAO.EncryptionMethod.SHA_256),
            Single.just(appPref.getUserId())
        ) { gmt: String, email: String, trackingToken: String ->
            CredentialsWrapper(trackingToken, UserCredentials(gmt, email))
        }.blockingGet()
        val userCredentials = userCredentialsWrapper.userCredentials
        val trackingToken = userCredentialsWrapper.trackingToken
        return generateASAuthToken(trackingToken, userCredentials).blockingGet()
    }

    /**
     * Chains uuid, then auth token, then the save; the token string is emitted only after
     * saveAuthToken completes, so a failed save fails the whole Single.
     */
    private fun generateASAuthToken(trackingToken: String, userCredentials: UserCredentials): Single<String> {
        return tokenDAO.getUuid().flatMap { uuid ->
            tokenDAO.generateAuthToken(userCredentials, uuid, trackingToken).flatMap { authToken ->
                // Without stored credentials the token is resolved again through the uuid.
                val authTokenSingle = if (!userCredentials.isEmpty) {
                    Single.just(authToken)
                } else {
                    tokenDAO.getGuestAuthToken(uuid, authToken.token)
                }
                authTokenSingle.flatMap {
                    tokenDAO.saveAuthToken(userCredentials, it).andThen(Single.just(it.token))
                }
            }
        }
    }

    init {
        this.tokenDAO = tokenDAO
        this.credentialDAO = credentialDAO
        this.myTrueTime = myTrueTime
        this.appPref = appPref
    }

    /**
     * Pairs the tracking token with the credentials; equality and hash use both fields.
     */
    class CredentialsWrapper(trackingToken: String, userCredentials: UserCredentials) {
        val trackingToken: String
        val userCredentials: UserCredentials
        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                if (other !is CredentialsWrapper) {
                    return false
                } else {
                    if (!(this.userCredentials == other.userCredentials)) {
                        return false
                    } else {
                        return if ((this.trackingToken == other.trackingToken)) true else false
                    }
                }
            } else {
                return true
            }
        }

        override fun hashCode(): Int {
            // 31 times the credentials hash plus the tracking-token hash, covering the same fields
            // that equals compares.
            val result = userCredentials.hashCode() * 31
            return trackingToken.hashCode() + result
        }

        override fun toString(): String {
            return StringBuilder()
                .append("CredentialsWrapper(userCredentials=")
                .append(userCredentials)
                .append(", trackingToken=")
                .append(trackingToken)
                .append(')')
                .toString()
        }

        init {
            this.userCredentials = userCredentials
            this.trackingToken = trackingToken
        }
    }
}
