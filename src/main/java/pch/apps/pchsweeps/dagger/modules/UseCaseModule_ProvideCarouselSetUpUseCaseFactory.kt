/*
 * Builds a carousel set-up use case on demand by pulling an app data service, a carousel service
 * and a session service from their providers and passing them to the implementation's constructor.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.CarouselSetUpUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.CarouselSetUpUseCase

class UseCaseModule_ProvideCarouselSetUpUseCaseFactory(
  val module: UseCaseModule,
  val appDataServiceProvider: Provider<AppDataService>,
  val carouselServiceProvider: Provider<CarouselService>,
  val sessionServiceProvider: Provider<SessionService>
) : Provider<CarouselSetUpUseCase> {
  override fun get(): CarouselSetUpUseCase {
    val appDataService = appDataServiceProvider.get()
    val carouselService = carouselServiceProvider.get()
    val sessionService = sessionServiceProvider.get()
    // Session goes before carousel here, unlike the fetch order above, and each get() call
    // constructs a new implementation object.
    return CarouselSetUpUseCaseImpl(appDataService, sessionService, carouselService)
  }
}
