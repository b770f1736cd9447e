/*
 * Supplies GetCarouselPathUseCaseImpl through Provider.get(). Each call fetches the app data,
 * carousel and session services and builds a new use case from them.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.GetCarouselPathUseCaseImpl

class UseCaseModule_ProvideGetCarouselPathUseCaseImplFactory(
    val module: UseCaseModule,
    val appDataServiceProvider: Provider<AppDataService>,
    val carouselServiceProvider: Provider<CarouselService>,
    val sessionServiceProvider: Provider<SessionService>
) : Provider<GetCarouselPathUseCaseImpl> {
  override fun get(): GetCarouselPathUseCaseImpl {
    val appDataService = appDataServiceProvider.get()
    val carouselService = carouselServiceProvider.get()
    val sessionService = sessionServiceProvider.get()
    // The fetch order ends with carousel then session, but the constructor wants session before
    // carousel. The locals swap them, so editing this line needs the parameter order at hand.
    return GetCarouselPathUseCaseImpl(appDataService, sessionService, carouselService)
  }
}
