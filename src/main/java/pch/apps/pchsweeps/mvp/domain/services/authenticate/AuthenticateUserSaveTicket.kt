/*
 * Wraps saveAuthTicket as a flatMapCompletable step, so the refresh chain can store the processed
 * auth ticket.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import rx.Completable

internal class AuthenticateUserSaveTicket(
    private val sessionService: SessionServiceImpl
) : (String) -> Completable {
    override fun invoke(authTicket: String): Completable {
        return sessionService.saveAuthTicket(authTicket)
    }
}
