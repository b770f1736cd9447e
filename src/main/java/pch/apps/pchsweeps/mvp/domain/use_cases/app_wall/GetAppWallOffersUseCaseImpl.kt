package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall

import hu.akarnokd.rxjava.interop.RxJavaInterop
import pch.apps.pchsweeps.mvp.domain.services.appwall.AppWallService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall.exception.RxNoAppWallOfferAvailableError
import pch.apps.pchsweeps.utils.ktx.toV1Observable2
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import rx.Observable

class GetAppWallOffersUseCaseImpl(
    private val appDataService: AppDataService,
    private val mAppWallService: AppWallService,
    private val sessionService: SessionService,
) :
    GetAppWallOffersUseCase, AppLoadManagerUtil {
    /**
     * Resolves the business location for the path first, then loads app data for that location
     * before choosing which app wall to query.
     */
    override fun getOffers2(path: String?): Observable<List<AppWallOffer>> =
        getCentralBusinessLocation(sessionService, path)
            .toV1Single2()
            .toObservable()
            .flatMap { location ->
                appDataService
                    .loadAppLoad(false, false, location)
                    .flatMap { manager ->
                        if (manager.appWallConfiguration == null)
                            // Thrown inside flatMap, so the stream ends with this error when no
                            // app wall configuration is loaded.
                            throw RxNoAppWallOfferAvailableError()
                        else {
                            // The new app wall uses EMH credentials and the resolved location, and
                            // keeps the manager base URL on each offer.
                            val config =
                                manager.appWallConfiguration!!
                            (
                                    if (config.isNewAppWallEnabled)
                                        sessionService
                                            .getCredentials(SessionService.CredentialsType.EMH)
                                            .flatMap { credentials ->
                                                RxJavaInterop.toV1Single(
                                                    mAppWallService
                                                        .getNewAppWallOffers(
                                                            credentials!!,
                                                            location
                                                        )
                                                )
                                            }
                                            .map { offers ->
                                                offers
                                                    .map {
                                                        // Offers from the old app wall get an empty base
                                                        // URL, since that call receives no location.
                                                        AppWallOfferImpl(
                                                            it,
                                                            manager.baseUrl
                                                        )
                                                    }
                                            }
                                    else
                                        sessionService.getCredentials(SessionService.CredentialsType.PLAIN)
                                            .flatMap { credentials ->
                                                RxJavaInterop.toV1Single(
                                                    mAppWallService.getOldAppWallOffers(credentials!!)
                                                )
                                            }
                                            .map { offers -> offers.map { AppWallOfferImpl(it, "") } }
                                    ).toObservable()
                        }
                    }
            }
}
