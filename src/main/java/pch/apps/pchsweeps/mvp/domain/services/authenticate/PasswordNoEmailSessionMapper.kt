package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.mvp.model.authentication.UserSessionResponse
import rx.Single

private class PasswordNoEmailSessionMapper(
    private val sessionService: SessionServiceImpl
) : Function1<UserSessionResponse, Single<String>> {

    /**
     * The auth ticket comes from the session service's extraction, not from this mapper.
     */
    override fun invoke(userSessionResponse: UserSessionResponse): Single<String> =
        sessionService.extractAuthTicket(userSessionResponse)
}
