/*
 * Supplies a TestingModeCheckUseCase built from the session service and the carousel service, both
 * read from their providers each time get() runs.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.TestingModeCheckUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.TestingModeCheckUseCase

class UseCaseModule_ProvideTestingModeCheckUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val carouselServiceProvider: Provider<CarouselService>
) : Provider<TestingModeCheckUseCase> {

  /**
   * Each call constructs a distinct TestingModeCheckUseCaseImpl, with session passed first and
   * carousel second.
   */
  override fun get(): TestingModeCheckUseCase {
    return TestingModeCheckUseCaseImpl(
        sessionServiceProvider.get(),
        carouselServiceProvider.get())
  }
}
