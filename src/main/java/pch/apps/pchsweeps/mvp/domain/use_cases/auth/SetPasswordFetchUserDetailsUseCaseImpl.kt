/*
 * Fetches user details for the EMH credentials held by the session service. With those credentials
 * it runs a welcome-token check that may lead to a details fetch, and a details refresh, in
 * parallel on the IO scheduler. It passes only non-null results to the subscriber.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails
import rx.Observable
import rx.schedulers.Schedulers

class SetPasswordFetchUserDetailsUseCaseImpl(
    private val sessionService: SessionService,
    private val rewardsService: RewardsService
) : SetPasswordFetchUserDetailsUseCase, CBLUtil {

    /**
     * Items from getUserDetails (only when hasWelcomeTokensAvailable emits true) and from
     * refreshUserDetails are interleaved in arrival order, so the refreshed copy may arrive first.
     * The false branch emits null, which the final filter drops, so that branch sends nothing
     * downstream.
     */
    override fun fetchUserDetails(cbl: BaseLogService.CentralBusinessLocationType): Observable<UserDetails> {
        return sessionService.getCredentials(SessionService.CredentialsType.EMH).toObservable()
            .flatMap { credentials ->
                // cached details (when available) merged with a refreshed copy
                rewardsService.hasWelcomeTokensAvailable(credentials)
                    .flatMap { isReadyForSignUpBonus ->
                        if (isReadyForSignUpBonus) rewardsService.getUserDetails(
                            credentials,
                            cbl
                        )
                        else Observable.just(null)
                    }
                    .subscribeOn(Schedulers.io())
                    .mergeWith(
                        rewardsService.refreshUserDetails(credentials, false, cbl)
                            .subscribeOn(Schedulers.io())
                    )
            }
            .filter { userDetails -> userDetails != null } as Observable<UserDetails>
    }


}
