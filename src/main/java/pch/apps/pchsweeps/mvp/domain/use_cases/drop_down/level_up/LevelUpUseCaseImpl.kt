/*
 * Fetches level-up user details for the drop-down. The location value from
 * getCentralBusinessLocation is resolved first, then EMH credentials, and both are passed into two
 * parallel RewardsService requests whose results are merged into one stream. The welcome-token
 * branch fetches details only when tokens are available and otherwise emits null. The trailing
 * filter removes that null, so subscribers only receive real UserDetails.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.level_up

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails
import pch.apps.pchsweeps.utils.ktx.toV1Single
import rx.Observable
import rx.schedulers.Schedulers

class LevelUpUseCaseImpl(
    private val sessionService: SessionService,
    private val rewardsService: RewardsService
) : LevelUpUseCase, CBLUtil {

    /**
     * Nothing reaches subscribers until the location lookup and the credential fetch have both
     * emitted.
     */
    override fun getUserDetails(path: String?, refresh: Boolean): Observable<UserDetails> {
        return getCentralBusinessLocation(sessionService, path).toV1Single().flatMapObservable { type ->
            sessionService.getCredentials(SessionService.CredentialsType.EMH).toObservable().flatMap { credentials ->
                Observable.merge(
                    rewardsService.hasWelcomeTokensAvailable(credentials).flatMap { hasTokens ->
                        if (hasTokens) rewardsService.getUserDetails(credentials, type)
                        else
                            Observable.just<UserDetails?>(null)
                    }.subscribeOn(Schedulers.io()),
                    rewardsService.refreshUserDetails(credentials, refresh, type)
                        .subscribeOn(Schedulers.io())
                )
            // drops the null placeholder emitted when no details are fetched
            }.filter { it != null }
        }
    }
}
