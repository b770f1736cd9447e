/*
 * An error handler that passes any password-flow Throwable to the session service's
 * mapPasswordError, so its result type matches the UserDetails stream.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.mvp.model.authentication.UserDetails
import rx.Single

private class PasswordNoEmailErrorHandler(
    private val sessionService: SessionServiceImpl,
) : Function1<Throwable, Single<UserDetails>> {

    // mapPasswordError always throws.
    override fun invoke(throwable: Throwable): Single<UserDetails> =
        sessionService.mapPasswordError(throwable)
}
