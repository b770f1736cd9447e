package pch.apps.pchsweeps.mvp.domain.use_cases.carousel

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.utils.ktx.toV1Observable2
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import rx.Observable
import rx.internal.util.ScalarSynchronousSingle

/**
 * Missions depend on the EMH credentials, the app data for the resolved business location and the
 * user's permission level, fetched in that order.
 */
class CarouselSetUpUseCaseImpl(
        mAppDataService: AppDataService,
        mSessionService: SessionService,
        mCarouselService: CarouselService
)

    : CarouselSetUpUseCase, AppLoadManagerUtil
{
    private val appDataService = mAppDataService
    private val sessionService = mSessionService
    private val carouselService = mCarouselService

    override fun getCarouselConfig(overrideCBL: String?): Observable<CarouselMissions> {

        // overrideCBL is kept across the restart so a retry resolves the same location.
        return getCentralBusinessLocation(sessionService, overrideCBL)
                .toV1Single2()
                .toObservable()
                .flatMap { cbl ->
                    sessionService.getCredentials(SessionService.CredentialsType.EMH)
                            .flatMap { credentials ->
                                appDataService.loadAppLoad(
                                        false, false, cbl)
                                        .flatMap { appLoadManager: AppLoadManager ->
                                            sessionService.permissionLevel
                                                    .toObservable()
                                                    .flatMap { userTypePermissions ->
                                                        carouselService.getMissions(credentials,
                                                                userTypePermissions, appLoadManager)
                                                                .flatMapSingle { carouselMissions ->
                                                                    //hidden missions: reset the session and load the config again
                                                                    if (carouselMissions.isHidden) {
                                                                        // Hidden missions clear the session and restart the
                                                                        // whole lookup, including the location and
                                                                        // credentials. This repeats for as long as the
                                                                        // result stays hidden, so a location that always
                                                                        // yields hidden missions never completes.
                                                                        sessionService.clearSession()
                                                                                .andThen(getCarouselConfig(overrideCBL).toSingle())
                                                                    } else {
                                                                        // Visible missions are passed through unchanged as a
                                                                        // single-value result.
                                                                        ScalarSynchronousSingle.create(carouselMissions)
                                                                    }
                                                                }
                                                    }
                                        }
                            }
                }
    }
}
