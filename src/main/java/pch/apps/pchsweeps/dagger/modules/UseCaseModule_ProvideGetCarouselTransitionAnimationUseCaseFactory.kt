/*
 * Supplies GetCarouselTransitionAnimationUseCaseImpl through Provider.get(). On each call it
 * fetches the app data, carousel and session services and passes them into a new use case.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.GetCarouselTransitionAnimationUseCaseImpl

class UseCaseModule_ProvideGetCarouselTransitionAnimationUseCaseFactory(
    val module: UseCaseModule,
    val appDataServiceProvider: Provider<AppDataService>,
    val carouselServiceProvider: Provider<CarouselService>,
    val sessionServiceProvider: Provider<SessionService>
) : Provider<GetCarouselTransitionAnimationUseCaseImpl> {
  override fun get(): GetCarouselTransitionAnimationUseCaseImpl {
    val appDataService = appDataServiceProvider.get()
    val carouselService = carouselServiceProvider.get()
    val sessionService = sessionServiceProvider.get()
    // Session goes second and carousel third, which matches the constructor rather than this
    // class's field order.
    return GetCarouselTransitionAnimationUseCaseImpl(appDataService, sessionService, carouselService)
  }
}
