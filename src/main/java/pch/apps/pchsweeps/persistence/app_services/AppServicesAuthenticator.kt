/*
 * Re-sends requests that OkHttp hands to this authenticator, adding the app-services token from
 * TokenService as an "authentication" header.
 */
package pch.apps.pchsweeps.persistence.app_services

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import pch.apps.pchsweeps.mvp.domain.services.authenticate.TokenService
import timber.log.Timber

class AppServicesAuthenticator(val tokenService: TokenService) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val refreshToken = tokenService.getAppServicesToken()

        // Returning null tells OkHttp to stop retrying and deliver the failed response.
        return if (refreshToken.isEmpty()) {
            null
        } else {
            Timber.d("refresh token for url: ${response.request.url}")
            response.request.newBuilder().header("authentication", refreshToken).build()
        }

    }
}
