/*
 * Supplies GetCarouselListUseCaseImpl through Provider.get(), creating a new use case from the app
 * data and session services each time it is called.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.GetCarouselListUseCaseImpl

class UseCaseModule_ProvideGetCarouselListUseCaseFactory(
    val module: UseCaseModule,
    val appDataServiceProvider: Provider<AppDataService>,
    val sessionServiceProvider: Provider<SessionService>
) : Provider<GetCarouselListUseCaseImpl> {
  override fun get(): GetCarouselListUseCaseImpl {
    // App data comes before session both in the fetch and in the constructor arguments.
    return GetCarouselListUseCaseImpl(appDataServiceProvider.get(), sessionServiceProvider.get())
  }
}
