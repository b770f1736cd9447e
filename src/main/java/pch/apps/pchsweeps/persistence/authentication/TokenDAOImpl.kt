package pch.apps.pchsweeps.persistence.authentication

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.UUID
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxInvalidAccessToken
import pch.apps.pchsweeps.persistence.authentication.model.ASAuthToken
import pch.apps.pchsweeps.persistence.authentication.model.ASAuthTokenResponse
import pch.apps.pchsweeps.utils.AppPref

/**
 * Implementation of [TokenDAO]: the tokens are kept in [AppPref] and fetched through
 * [MidTierTwoAuthAPI] (access token) and [AppServicesAuthAPI] (app services auth token).
 */
class TokenDAOImpl(
    @JvmField val preferences: AppPref,
    private val midTierTwoAuthAPI: MidTierTwoAuthAPI,
    private val appServicesAuthAPI: AppServicesAuthAPI,
    @JvmField val gson: Gson
) : TokenDAO {

    override fun loadAccessToken(): Single<AccessToken> = Single.fromCallable {
        StoredAccessToken(
            preferences.getAccessToken(),
            preferences.getAccessTokenLifeSpan(),
            preferences.getAccessTokenTime()
        )
    }

    override fun getAccessToken(): Single<AccessToken> =
        midTierTwoAuthAPI.postAuthServer(HashMap()).map { response ->
            val token = gson.fromJson(bodyOf(response), AccessTokenResponse::class.java)
            // A token without a value cannot authenticate anything.
            if (token?.accessToken.isNullOrEmpty()) {
                throw RxInvalidAccessToken()
            }
            StoredAccessToken(token.accessToken!!, token.expiresIn, System.currentTimeMillis())
        }

    override fun saveAccessToken(accessToken: AccessToken): Completable = Completable.fromAction {
        preferences.setAccessToken(accessToken.token)
        preferences.setAccessTokenLifeSpan(accessToken.lifeSpan)
        preferences.setAccessTokenTime(accessToken.timeStamp)
    }

    override fun getAccessTokenCached(userCredentials: UserCredentials): Single<ASAuthToken> = Single.fromCallable {
        val owner = preferences.getAsAuthTokenGmt()
        // The token is handed out to the user it was saved for, or to a guest when it was saved
        // for a guest.
        val isOwner = if (userCredentials.isEmpty) GUEST == owner else userCredentials.userId.equals(owner, ignoreCase = true)
        if (isOwner) {
            ASAuthToken(preferences.getAsAuthToken() ?: "", preferences.getAsAuthTokenExpiration() ?: "")
        } else {
            ASAuthToken()
        }
    }

    override fun getUuid(): Single<String> = Single.fromCallable { UUID.randomUUID().toString() }

    override fun generateAuthToken(userCredentials: UserCredentials, uuid: String, trackingToken: String): Single<ASAuthToken> {
        val body = HashMap<String, String>()
        if (!userCredentials.isEmpty) {
            body["Gmt"] = userCredentials.gmt
            body["Emh"] = userCredentials.emh
        }
        if (trackingToken.isNotEmpty()) {
            body["TrackingToken"] = trackingToken
        }
        // The uuid travels in the Guest-Id header, as AuthenticateDAOImpl sends the guest id.
        return appServicesAuthAPI.postAccessToken(body, hashMapOf("Guest-Id" to uuid)).map { authTokenOf(it) }
    }

    override fun getGuestAuthToken(uuid: String, token: String): Single<ASAuthToken> {
        // The token goes in the authentication header, where the app services client and its
        // authenticator carry it.
        val headers = hashMapOf("Guest-Id" to uuid, "authentication" to token)
        return appServicesAuthAPI.postGuestUser(HashMap(), headers).map { authTokenOf(it) }
    }

    override fun saveAuthToken(userCredentials: UserCredentials, authToken: ASAuthToken): Completable = Completable.fromAction {
        preferences.setAsAuthToken(authToken.token)
        preferences.setAsAuthTokenExpiration(authToken.expiration)
        preferences.setAsAuthTokenGmt(if (userCredentials.isEmpty) GUEST else userCredentials.userId)
    }

    override fun clearExpiration(): Completable = Completable.fromAction {
        preferences.setAsAuthTokenExpiration("")
    }

    private fun bodyOf(response: Response<ResponseBody>): String {
        // The APIs hand back non-2xx responses as values; they carry no token.
        if (!response.isSuccessful) {
            throw RxInvalidAccessToken()
        }
        return response.body()?.string() ?: throw RxInvalidAccessToken()
    }

    private fun authTokenOf(response: Response<ResponseBody>): ASAuthToken =
        gson.fromJson(bodyOf(response), ASAuthTokenResponse::class.java)?.authToken ?: throw RxInvalidAccessToken()

    /**
     * An access token as it is stored: lifeSpan in seconds, timeStamp in epoch milliseconds.
     */
    class StoredAccessToken(
        override val token: String,
        override val lifeSpan: Int,
        override val timeStamp: Long
    ) : AccessToken

    /**
     * The auth server's answer: the token and its life in seconds, named as [AccessToken] names them.
     */
    class AccessTokenResponse(
        @SerializedName("token") val accessToken: String?,
        @SerializedName("lifeSpan") val expiresIn: Int
    )

    companion object {
        /**
         * The owner stored with a token issued for a guest (no credentials).
         */
        const val GUEST = "GUEST"
    }
}
