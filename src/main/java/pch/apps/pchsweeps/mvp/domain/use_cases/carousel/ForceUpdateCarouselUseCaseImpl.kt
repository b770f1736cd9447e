/*
 * Forces a carousel update through one chain that ends in carouselService.openChest. EMH
 * credentials are fetched first. For each set, the app load manager is loaded with all three flags
 * false and the permission level is read. Then the credentials, permission, manager and path go to
 * openChest together. The chain is built with RxJava 1 operators and returned as the RxJava 2
 * Completable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.carousel

import io.reactivex.Completable
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.utils.ktx.toV1Observable2
import pch.apps.pchsweeps.utils.ktx.toV2Completable2

class ForceUpdateCarouselUseCaseImpl(mAppDataService: AppDataService,
                                     mSessionService: SessionService,
                                     mCarouselService: CarouselService) : ForceUpdateCarouselUseCase, AppLoadManagerUtil {

    private val sessionService: SessionService = mSessionService

    private val appDataService: AppDataService = mAppDataService

    private val carouselService: CarouselService = mCarouselService

    override fun forceUpdate(path: String?): Completable {
        val observable = sessionService.getCredentials(SessionService.CredentialsType.EMH)
                .flatMapCompletable { cred ->
                    getAppLoadManagerObservable(sessionService, appDataService, false, false, false)
                            .toV1Observable2()
                            .toSingle()
                            .flatMapCompletable { appLoadManager ->
                                sessionService.permissionLevel
                                        .flatMapCompletable { permission -> carouselService.openChest(cred, permission, appLoadManager, path) }
                            }
                }

        return observable.toV2Completable2()
    }
}
