/*
 * Builds the UserDetails stream for a content path. It resolves getCentralBusinessLocation from
 * the session and path, then fetches EMH credentials. With both values, it starts two requests in
 * parallel on the io scheduler: one fetches user details only when welcome tokens are available,
 * and the other refreshes user details in every case. Their results are merged, so a subscriber
 * can receive details from both requests, in the order they arrive, with nulls dropped.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.token_status

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails
import pch.apps.pchsweeps.utils.ktx.toV1Single
import rx.Observable
import rx.schedulers.Schedulers

class FetchPrineZoUseCaseImpl(
    private val sessionService: SessionService,
    private val rewardsService: RewardsService
) : FetchPrineZoUseCase, CBLUtil {

    override fun getUserDetails(contentPath: String?): Observable<UserDetails> {

        // toV1Single puts the location lookup into the RxJava 1 types this method returns. If the
        // lookup fails, the stream ends before any credentials are requested.
        return getCentralBusinessLocation(sessionService, contentPath)
            .toV1Single()
            .flatMapObservable { cbl ->
                sessionService.getCredentials(SessionService.CredentialsType.EMH).toObservable()
                    .flatMap { userCredentials ->
                        val welcomeTokens = rewardsService.hasWelcomeTokensAvailable(userCredentials)
                            .flatMap { hasWelcomeTokens ->
                                if (hasWelcomeTokens) {
                                    rewardsService.getUserDetails(userCredentials, cbl)
                                } else {
                                    Observable.just(null)
                                }
                            }.subscribeOn(Schedulers.io())

                        // This request uses the same cbl with false as its second argument, and it
                        // runs whether or not welcome tokens exist.
                        val refreshToken =
                            rewardsService.refreshUserDetails(userCredentials, false, cbl)
                                .subscribeOn(Schedulers.io())

                        // The null emitted when no welcome tokens are available is filtered out below
                        Observable.merge(welcomeTokens, refreshToken)
                    }
                    .filter { it != null }
            }
    }
}
