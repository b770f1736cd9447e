/*
 * Checks the forbidden-user result and, if it passes, stores a session from the captured
 * UserDetails and emits the ticket it used. Forbidden and pending-check users are rejected by
 * throwing inside invoke itself, not inside a returned Single.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxInvalidUser
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxPossibleInvalidUser
import pch.apps.pchsweeps.mvp.model.authentication.UserDetails
import rx.Single

private class ProcessUserDetailsMapper(
    private val sessionService: SessionServiceImpl,
    private val userDetails: UserDetails,
) : Function1<SessionServiceImpl.ForbiddenUsers?, Single<String>> {

    override fun invoke(forbiddenUsers: SessionServiceImpl.ForbiddenUsers?): Single<String> {
        // A null result and any other enum value fall through to the storing step.
        when (forbiddenUsers) {
            SessionServiceImpl.ForbiddenUsers.FORBIDDEN -> throw RxInvalidUser(0)
            SessionServiceImpl.ForbiddenUsers.PENDING_CHECK -> throw RxPossibleInvalidUser("Possible Invalid User(Adobe,etc)")
            else -> Unit
        }

        return userDetails.memberDetailResponse
            .let {
                val authTicket = "FAKE_AUTH_TICKET"
                val memberDetailResponse = userDetails.memberDetailResponse
                val subscriptionStatusResponses = userDetails.subscriptionStatusResponses
                // The ticket is emitted only after storeUserSession completes, so if storing fails
                // the Single errors and no ticket is emitted.
                sessionService.storeUserSession(authTicket, memberDetailResponse, subscriptionStatusResponses)
                    .andThen(Single.just(authTicket))

            }
    }
}
