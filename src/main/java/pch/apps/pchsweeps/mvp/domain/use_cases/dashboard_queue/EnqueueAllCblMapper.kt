/*
 * Given a location type, fetches the EMH credentials from the session service and then starts
 * eight queue checks in parallel, each on the io scheduler, combining them with zip into a single
 * emitted true. Most checks first ask whether an entry type is already queued for the session key,
 * then pass that answer to a step function that decides what to enqueue. The grand prize bonus
 * chain also runs a second step after the first one emits. The pending mission chest check runs
 * only when the flag passed in is set.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import io.reactivex.Single
import io.reactivex.functions.Function8
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.EntryType
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.utils.ktx.toV2Single2

/**
 * Implements a function type from location type to Single, so an instance can be handed directly
 * to flatMap. Its fields are only passed through to the check steps.
 */
internal class EnqueueAllCblMapper(
    private val useCase: EnqueueAllUseCaseImpl,
    private val appLoadManager: AppLoadManager,
    private val sessionKey: String,
    private val credentials: UserCredentials?,
    private val userTypePermission: UserTypePermission,
    private val checkPendingMissions: Boolean
)
    : (BaseLogService.CentralBusinessLocationType) -> Single<Any>{
    override fun invoke(type: BaseLogService.CentralBusinessLocationType): Single<Any> {
        // The credentials are fetched first because the grand prize bonus and special event checks
        // need them, so nothing is checked until they arrive.
        return useCase.sessionService.getCredentials(SessionService.CredentialsType.EMH)
            .toV2Single2()
            .flatMap { emhCredentials ->

                /*
                 *  Sonar
                 */
                val sonarOn = useCase
                    .checkIfEntryExistInQueue(EntryType.SONAR, sessionKey)
                    .flatMap(SonarAnimationFunction(sessionKey, useCase, appLoadManager))
                    .subscribeOn(Schedulers.io())

                /*
                 * VIP
                 */
                val vipOn = useCase
                    .checkIfEntryExistInQueue(EntryType.VIP, sessionKey)
                    .flatMap(VipAlertFunction(sessionKey, useCase, appLoadManager))
                    .subscribeOn(Schedulers.io())

                // The grand prize notifications check runs only after the grand prize bonus check
                // has emitted, so these two steps are sequential within this chain.
                val calvaRaOn = useCase
                    .checkIfEntryExistInQueue(EntryType.GRAND_PRIZE_BONUS, sessionKey)
                    .flatMap(CalvaRaBonusStatusFunction(sessionKey, emhCredentials, useCase, appLoadManager))
                    .flatMap(EnqueueAllFunction(sessionKey, useCase, appLoadManager))
                    .subscribeOn(Schedulers.io())

                // The two rewards checks take the location type, so their result can differ per
                // location. The welcome tokens are the use case's check, which gives the drop down
                // its auto-close time from the app data.
                val rewardsWelcomeOn = useCase
                    .checkForPCHRewardsWelcomeTokens(appLoadManager, credentials, type, sessionKey)
                    .subscribeOn(Schedulers.io())

                // Like the welcome tokens, this step receives the location type and the user
                // credentials, which may be null.
                val rewardsLevelOn = useCase
                    .checkIfEntryExistInQueue(EntryType.REWARDS_LEVEL_UP, sessionKey)
                    .flatMap(LevelUpPathLambda(sessionKey, credentials, type, useCase, appLoadManager))
                    .subscribeOn(Schedulers.io())

                /*
                 * Grand Prize
                 */
                val calvaRaSpecialOn = useCase
                    .checkForCalvaRaSpecialEventPopUp(emhCredentials, appLoadManager, sessionKey)
                    .subscribeOn(Schedulers.io())

                /*
                 * Daily Cash
                 */
                val dailyCashOn = useCase
                    .checkIfEntryExistInQueue(EntryType.FENRAVIO_NOTIFICATION, sessionKey)
                    .flatMap(CheckForDailyCashNotification(sessionKey, useCase, appLoadManager))
                    .subscribeOn(Schedulers.io())


                // When pending missions are not wanted, an immediate false takes this slot so the
                // zip still has eight sources and completes without touching the pending chest
                // entry.
                val pendingChestOn = if (checkPendingMissions){
                    useCase
                        .checkIfEntryExistInQueue(EntryType.PENDING_MISSION_CHEST, sessionKey)
                        .flatMap(PendingChestPathLambda(useCase, type, credentials, userTypePermission, appLoadManager, sessionKey))
                        .subscribeOn(Schedulers.io())
                }else{
                    Single.just(false)
                        .subscribeOn(Schedulers.io())
                }

                // Because every source subscribes on the io scheduler, the eight checks run
                // concurrently. The zip emits only after all of them succeed, and an error from
                // any one of them fails the whole Single.
                Single.zip(sonarOn, vipOn, calvaRaOn, rewardsWelcomeOn, rewardsLevelOn, calvaRaSpecialOn, dailyCashOn,
                    pendingChestOn,
                    Function8 { sonarDone, vipDone, grandDone, pchRewardsWelcomeTokensDone, pchRewardsLevelUpDone,
                                grandDone2, dailyCashDone, pendingChestDone ->

                        Timber.tag("QUEUE_MANAGER").d("enqueueAll() finished checking the default list...")

                        // The individual results are ignored, so a successful run always emits
                        // true whatever each check found.
                        true

                    })
            }
    }
}
