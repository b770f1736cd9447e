/*
 * Builds CarouselTransition values from the carousel titles. It resolves EMH credentials, the app
 * load manager and the permission level in nested flatMaps, then asks the carousel service for
 * titles. Each title is paired with the user's first name from the session.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.carousel

import java.util.Locale
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.model.CarouselTransition
import pch.apps.pchsweeps.utils.ktx.toV1Observable2
import rx.Observable

class GetCarouselTransitionAnimationUseCaseImpl(private val mAppDataService: AppDataService,
                                                private val mSessionService: SessionService,
                                                private val mCarouselService: CarouselService) : GetCarouselTransitionAnimationUseCase, AppLoadManagerUtil {
    override fun getTransitionAnimation(): Observable<CarouselTransition> {
        return mSessionService.getCredentials(SessionService.CredentialsType.EMH).toObservable()
                .flatMap {userCredentials ->
                    getAppLoadManagerObservable(mSessionService, mAppDataService, false, false, false).toV1Observable2().flatMap { appLoadManager ->
                        mSessionService.permissionLevel.toObservable().flatMap { permissionLevel ->
                            mCarouselService.getCarouselTitles(userCredentials, permissionLevel, appLoadManager).flatMapSingle { transitionAnimName ->
                                mSessionService.userFirstName.map {
                                    // Lowercasing with Locale.ROOT keeps the result independent of
                                    // the device language, for example "Fade" becomes "fade" even
                                    // under a Turkish locale.
                                    CarouselTransition(transitionAnimName.lowercase(Locale.ROOT), it)

                                }
                            }
                        }
                    }
                }
    }


}
