/*
 * Answers OkHttp authentication challenges by re-sending the failed request with the current
 * access token from the token service.
 */
package pch.apps.pchsweeps.persistence.mid_tier_two

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import pch.apps.pchsweeps.mvp.domain.services.authenticate.TokenService
import timber.log.Timber

/**
 * MidTierTwo Authenticator adds authorization header to retrofit requests.
 */
class MidTierTwoAuthenticator(private val tokenService: TokenService)
    : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val token = tokenService.getAccessToken()
        // Returning null makes OkHttp stop retrying and hand the challenge response to the caller.
        if (token.isEmpty()) { return null }
        Timber.d("access-token: <redacted>")
        // header() replaces any access-token already on the request instead of adding a second
        // one.
        return response.request.newBuilder()
            .header("access-token", token).build()
    }

}
