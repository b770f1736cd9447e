/*
 * Maps a UserSessionResponse to its auth ticket string by delegating to the session service's
 * extractAuthTicket, and keeps no state of its own.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.mvp.model.authentication.UserSessionResponse

private class PasswordNoEmailSessionMapper(
    private val sessionService: SessionServiceImpl
) : Function1<UserSessionResponse, String> {

    override fun invoke(userSessionResponse: UserSessionResponse): String =
        sessionService.extractAuthTicket(userSessionResponse)
}
