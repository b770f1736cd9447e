/*
 * Builds a stream of UserDetails in three steps: it resolves a cbl value for the user id, then
 * fetches EMH credentials, then runs two rewards requests at once on the io scheduler and merges
 * what they emit. Subscribers may get zero, one or several UserDetails, in whichever order the
 * requests finish. Null results are dropped.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.level


import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails
import pch.apps.pchsweeps.utils.ktx.toV1Single2

import rx.Observable
import rx.schedulers.Schedulers

class FetchLevelUseCaseImpl(
    private val sessionService: SessionService,
    private val rewardsService: RewardsService
) :
    FetchLevelUseCase, CBLUtil {

    override fun getUserDetails(userId: String?): Observable<UserDetails> {
        // Each step needs the previous one's output, so credentials are requested only after cbl
        // resolves. An error at any step ends the returned stream.
        val details = getCentralBusinessLocation(
            sessionService, userId

        ).toV1Single2().flatMapObservable { cbl ->
            sessionService.getCredentials(SessionService.CredentialsType.EMH).toObservable()
                .flatMap { userCredentials: UserCredentials ->
                    // Tally details (only when prize points are authorised) and push details are emitted side by side
                    Observable.merge(
                        rewardsService.hasWelcomeTokensAvailable(userCredentials)
                            .flatMap { isPrizePointsAuthorised ->
                                if (isPrizePointsAuthorised) {
                                    rewardsService.getUserDetails(userCredentials, cbl)
                                } else {
                                    // This null placeholder is removed by the filter below, so
                                    // when the check is false only the refresh branch can deliver
                                    // details.
                                    Observable.just<UserDetails>(null)
                                }
                            }
                            .subscribeOn(Schedulers.io()),
                        rewardsService.refreshUserDetails(userCredentials, true, cbl).subscribeOn(Schedulers.io())
                    )
                }
                .filter { userDetails -> userDetails != null }
        }

        return details
    }
}
