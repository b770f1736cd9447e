/*
 * Handles a tap on an app wall offer. It gets EMH credentials and asks the app wall service to
 * schedule an entry award. Only when that award was scheduled does it mark the offer installed,
 * load the app config, start a delayed timer event and log the tap. Each step begins only after
 * the previous one succeeds, and an error from any step ends the returned Single with that error.
 * The Single emits true after logging, or false when no award was scheduled.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.NewAppWallService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.app_wall_v2.AppWallLogService
import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEvent
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.services.timer.EventsTimerManager
import pch.apps.pchsweeps.utils.ktx.toV2Single2

class AppWallOfferSelectUseCaseImpl constructor(
    private val appDataService: AppDataService,
    private val timerManager: EventsTimerManager,
    private val newAppWallService: NewAppWallService,
    private val appWallLogService: AppWallLogService,
    private val sessionService: SessionService
) : AppWallOfferSelectUseCase, AppLoadManagerUtil {

    /**
     * currentContentPath feeds both the app load lookup and the tap log, offerId is used only to
     * mark the offer installed, and offerName is used only in the log.
     */
    override fun selectOffer(
        currentContentPath: String,
        offerName: String,
        offerId: String
    ): Single<Boolean> {
        return sessionService
            .getCredentials(SessionService.CredentialsType.EMH)
            .toV2Single2()
            .flatMap {
                sessionService
                    .getCredentials(SessionService.CredentialsType.EMH)
                    .toV2Single2()
                    .flatMap { credentials ->
                        newAppWallService.scheduleAwardEntry(credentials)
                    }
                    .flatMap { result ->
                        if (result.wasScheduled) {
                            // andThen subscribes the app load only after markOfferAsInstalled
                            // completes. Single.fromObservable takes the one emission and fails if
                            // the observable completes empty or emits more than once.
                            newAppWallService
                                .markOfferAsInstalled(offerId)
                                .andThen(Single
                                    .fromObservable(
                                        getAppLoadManagerObservable(
                                            sessionService,
                                            appDataService,
                                            false,
                                            false,
                                            currentContentPath = currentContentPath
                                        )
                                    )
                                    .map { appLoad ->
                                        val timerMillis = appLoad
                                            .v26Config
                                            ?.appWallConfiguration
                                            ?.entryAwardDelay
                                            ?: (1000 * 90L) // 90 SECONDS

                                        // The delay falls back to 90000 ms when v26Config,
                                        // appWallConfiguration or entryAwardDelay is null. The
                                        // timer is scheduled before logging, so a failed log still
                                        // leaves it running.
                                        timerManager.schedule(TimeEvent.APP_WALL_OFFER_INSTALLED, timerMillis)
                                    }
                                    .flatMap {
                                        // The log gets the completedCounter from the schedule
                                        // result, and true is emitted only after logOfferTapped
                                        // completes.
                                        sessionService
                                            .permissionLevel
                                            .toV2Single2()
                                            .flatMap { permissions ->
                                                appWallLogService
                                                    .logOfferTapped(
                                                        currentContentPath,
                                                        offerName,
                                                        result.completedCounter,
                                                        getBusinessLocationForUser(
                                                            permissions,
                                                            false
                                                        ),
                                                        AppWallLogService.OfferWallType.DIRECT_SOLD
                                                    )
                                                    .andThen(Single.just(true))
                                            }
                                    })
                        } else Single.just(false)
                    }
            }
    }
}
