/*
 * Returns a session response's auth ticket; a null ticket throws NullPointerException via !!.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.mvp.model.authentication.UserSessionResponse

internal object AuthTicketExtractor : (UserSessionResponse) -> String {
    override fun invoke(response: UserSessionResponse): String {
        return response.authTicket!!
    }
}
