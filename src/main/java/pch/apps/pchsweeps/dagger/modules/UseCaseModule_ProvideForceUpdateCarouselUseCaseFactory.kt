/*
 * Supplies ForceUpdateCarouselUseCaseImpl through the javax.inject Provider contract. Each get()
 * fetches three services from their providers and builds a new use case from them.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.ForceUpdateCarouselUseCaseImpl

class UseCaseModule_ProvideForceUpdateCarouselUseCaseFactory(
    val module: UseCaseModule,
    val sessionServiceProvider: Provider<SessionService>,
    val carouselServiceProvider: Provider<CarouselService>,
    val appDataServiceProvider: Provider<AppDataService>
) : Provider<ForceUpdateCarouselUseCaseImpl> {
  override fun get(): ForceUpdateCarouselUseCaseImpl {
    val sessionService = sessionServiceProvider.get()
    val carouselService = carouselServiceProvider.get()
    val appDataService = appDataServiceProvider.get()
    // The services are fetched as session, carousel, app data, but the constructor takes app data,
    // session, carousel. The named locals keep each service in its right slot if either order
    // changes.
    return ForceUpdateCarouselUseCaseImpl(appDataService, sessionService, carouselService)
  }
}
