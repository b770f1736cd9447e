/*
 * Builds the rewards drop-down content for a location as a stream of reward and user-details
 * pairs. The location is first resolved into a business location, then EMH credentials are
 * fetched, and both feed two zipped pairs of rewards-service calls that run one after the other.
 * The first pair fetches data only after availability checks pass, and the second goes through the
 * app-data and refresh calls. Any pair that ends up null is filtered out before it reaches the
 * subscriber.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.rewards


import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.rewards.Reward
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.utils.ktx.toV1Observable2
import pch.apps.pchsweeps.utils.ktx.toV1Single2

import rx.Observable
import rx.internal.util.ScalarSynchronousObservable
import rx.schedulers.Schedulers

/**
 * Keeps the three services for the whole lifetime of the use case, and each call of
 * getRewardsDropDownContent reuses them.
 */
class RewardsDropDownUseCaseImpl(
        private val appDataService: AppDataService,
        private val sessionService: SessionService,
        private val rewardsService: RewardsService
) : RewardsDropDownUseCase,
        AppLoadManagerUtil {

    /**
     * location may be null and is passed unchanged to getCentralBusinessLocation, whose result cbl
     * is reused for every rewards call below. An error from any inner call ends the returned
     * stream with that error.
     */
    override fun getRewardsDropDownContent(
            location: String?
    ): Observable<RewardsDropDownContent> {
        // The Single becomes an Observable so flatMap can chain the credentials lookup. Nothing
        // below starts until both the location and the credentials have been emitted.
        return getCentralBusinessLocation(sessionService, location).toV1Single2().toObservable()
                .flatMap { cbl ->
                    sessionService.getCredentials(SessionService.CredentialsType.EMH).toObservable()
                            .flatMap { userCredentials: UserCredentials ->
                                // cached content is emitted first, then the refreshed content; null results are dropped
                                Observable.concat(

                                        Observable.zip(

                                                rewardsService.isRewardAvailable()
                                                        .flatMap { isRewardAvailable ->
                                                            if (isRewardAvailable)
                                                                // When the availability check emits false, null is
                                                                // emitted instead so zip still gets an item in this
                                                                // slot. Without an item here, zip would have nothing
                                                                // to pair, and the first phase would emit nothing at
                                                                // all.
                                                                rewardsService.getReward(
                                                                        locationType = cbl
                                                                )
                                                            else
                                                                ScalarSynchronousObservable.create<Reward?>(null as Reward?)
                                                        }
                                                        .subscribeOn(Schedulers.io()),

                                                rewardsService.hasWelcomeTokensAvailable(
                                                        userCredentials = userCredentials
                                                )
                                                        .flatMap { isWelcomeTokensAvailable ->
                                                            if (isWelcomeTokensAvailable)
                                                                // Uses the same pattern as the reward branch:
                                                                // welcome tokens gate the user-details fetch, and
                                                                // false yields null. Each source is subscribed on
                                                                // the io scheduler, so the two checks do not run on
                                                                // the subscribing thread.
                                                                rewardsService.getUserDetails(
                                                                        userCredentials = userCredentials,
                                                                        locationType = cbl
                                                                )
                                                            else
                                                                ScalarSynchronousObservable.create<UserDetails?>(null as UserDetails?)
                                                        }
                                                        .subscribeOn(Schedulers.io()),

                                                rx.functions.Func2 { reward: Reward?, wheelIndexResponse: UserDetails? ->
                                                    if (reward != null && wheelIndexResponse != null)
                                                        // Content is built only when both halves are
                                                        // present. For example, a reward with null user
                                                        // details gives null, which the final filter drops,
                                                        // so the subscriber then sees only the second
                                                        // phase's content. concat subscribes to that second
                                                        // zip only after this first one completes.
                                                        RewardsDropDownContentImpl(
                                                                reward,
                                                                wheelIndexResponse)
                                                    else
                                                        null
                                                }
                                        ),

                                        Observable.zip(

                                                getAppDataObservable(appDataService, false, false, cbl)
                                                        .toV1Observable2()
                                                        .flatMap { appLoad: AppLoadManager ->
                                                            rewardsService.getRewardForAppLoad(appId = appLoad, locationType = cbl).subscribeOn(Schedulers.io())
                                                        }
                                                        .subscribeOn(Schedulers.io()),
                                                rewardsService.refreshUserDetails(userCredentials, false, cbl).subscribeOn(Schedulers.io()),
                                                rx.functions.Func2 { reward : Reward, wheelIndexResponse : UserDetails ->
                                                    RewardsDropDownContentImpl(reward,
                                                            wheelIndexResponse) as RewardsDropDownContent
                                                }
                                        )
                                )
                                        .filter { it != null }
                            }
                }

    }


}
