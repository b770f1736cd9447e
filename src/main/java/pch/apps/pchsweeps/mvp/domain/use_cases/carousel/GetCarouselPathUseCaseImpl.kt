/*
 * Produces carousel ids by chaining lookups in a fixed order: EMH credentials, then the app load
 * manager, then the permission level. Each lookup is nested in the previous flatMap, so the
 * carousel service is queried only once all three values are in hand.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.carousel

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.utils.ktx.toV1Observable2
import rx.Observable

class GetCarouselPathUseCaseImpl(private val mAppDataService: AppDataService,
                                 private val mSessionService: SessionService,
                                 private val mCarouselService: CarouselService) : GetCarouselPathUseCase, AppLoadManagerUtil {
    /**
     * An error from any stage ends the returned stream. The app load manager source is passed
     * through toV1Observable2 so it can join this rx.Observable chain.
     */
    override fun getCarouselPath(): Observable<String>
        = mSessionService.getCredentials(SessionService.CredentialsType.EMH).toObservable()
                       .flatMap {userCredentials ->
                           getAppLoadManagerObservable(mSessionService, mAppDataService, false, false, false).toV1Observable2().flatMap { appLoadManager ->
                               mSessionService.permissionLevel.toObservable().flatMap {permissionLevel ->
                                   mCarouselService.getCarouselIds(userCredentials, permissionLevel, appLoadManager)
                               }
                           }

                       }


}
