package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAO
import rx.Observable

/**
 * Registers the user from the stored credentials' gmt and email plus the given password and hint;
 * the tracking token arrives as the function argument, so this can be passed straight into a
 * flatMap over a token source.
 */
internal class AddPasswordNoEmailLambda(
    private val sessionService: SessionServiceImpl,
    private val credentials: UserCredentials,
    private val password: String,
    private val passwordHint: String,
    private val locationType: BaseLogService.CentralBusinessLocationType?
) : (String) -> Observable<CompleteUserResponse> {
    override fun invoke(trackingToken: String): Observable<CompleteUserResponse> {
        return sessionService.authenticateDAO.registerUser(
            gmt = credentials.gmt,
            email = credentials.email,
            password = password,
            hint = passwordHint,
            locationType = locationType,
            token = trackingToken
        )
    }
}
