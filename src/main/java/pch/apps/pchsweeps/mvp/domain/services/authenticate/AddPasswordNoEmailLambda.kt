/*
 * Binds a user's credentials, a new password, a second password value and a location type, then,
 * when invoked with a tracking token, asks the session service's authentication DAO to add the
 * password without email. passwordHint is sent as password2, and the result is the DAO's
 * io.reactivex Single of the session response.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAO
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.model.authentication.UserSessionResponse

internal class AddPasswordNoEmailLambda(
    private val sessionService: SessionServiceImpl,
    private val credentials: UserCredentials,
    private val password: String,
    private val passwordHint: String,
    private val locationType: BaseLogService.CentralBusinessLocationType
) : (String) -> Single<UserSessionResponse> {
    override fun invoke(trackingToken: String): Single<UserSessionResponse> {
        return sessionService.mAuthenticateDAO.addPasswordNoEmail(
            gmt = credentials.gmt,
            email = credentials.email,
            password = password,
            password2 = passwordHint,
            cbl = locationType,
            trackingToken = trackingToken
        )
    }
}
