/*
 * Wraps processUserDetails as a flatMap step, with forceRefresh passed as isFirstTimeLogin;
 * AuthenticateUserRefreshLambda saves the String it emits as the auth ticket.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.mvp.model.authentication.UserDetails
import rx.Single

internal class AuthenticateUserProcessDetails(
    private val sessionService: SessionServiceImpl,
    private val forceRefresh: Boolean
) : (UserDetails) -> Single<String> {
    override fun invoke(details: UserDetails): Single<String> {
        return sessionService.processUserDetails(userDetails = details, isFirstTimeLogin = forceRefresh)
    }
}
