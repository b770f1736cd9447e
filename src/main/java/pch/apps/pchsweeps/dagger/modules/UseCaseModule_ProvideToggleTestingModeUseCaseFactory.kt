/*
 * Supplies a ToggleTestingModeUseCase that needs the session service and the carousel service, the
 * same pair the testing mode check factory uses.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.ToggleTestingModeUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.ToggleTestingModeUseCase

class UseCaseModule_ProvideToggleTestingModeUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val carouselServiceProvider: Provider<CarouselService>
) : Provider<ToggleTestingModeUseCase> {

  /**
   * Each call creates a new ToggleTestingModeUseCaseImpl, with session passed first and carousel
   * second. A provider that throws stops construction.
   */
  override fun get(): ToggleTestingModeUseCase {
    return ToggleTestingModeUseCaseImpl(
        sessionServiceProvider.get(),
        carouselServiceProvider.get())
  }
}
