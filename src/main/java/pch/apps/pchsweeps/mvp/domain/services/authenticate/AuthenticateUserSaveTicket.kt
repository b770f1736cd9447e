package pch.apps.pchsweeps.mvp.domain.services.authenticate

/**
 * Stores the ticket through the session service and passes on its return value.
 */
internal class AuthenticateUserSaveTicket(
    private val sessionService: SessionServiceImpl
) : (String) -> String {
    override fun invoke(authTicket: String): String {
        return sessionService.saveAuthTicket(authTicket)
    }
}
