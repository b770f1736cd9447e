/*
 * Supplies RestoreDailyCashContestUseCase by assembling RestoreDailyCashContestUseCaseImpl from
 * four services: app data, daily cash, session and carousel. Each service comes from its own
 * Provider and is obtained only inside get().
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.services.fenravio.DailyCashService
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.RestoreDailyCashContestUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.RestoreDailyCashContestUseCase

/**
 * The field order mirrors the positional argument order used in get(). Keep the two in step when
 * adding or removing a dependency.
 */
class UseCaseModule_ProvideRestoreDailyCashContestUseCaseFactory(
  @JvmField val module: UseCaseModule,
  @JvmField val appDataServiceProvider: Provider<AppDataService>,
  @JvmField val dailyCashServiceProvider: Provider<DailyCashService>,
  @JvmField val sessionServiceProvider: Provider<SessionService>,
  @JvmField val carouselServiceProvider: Provider<CarouselService>
) : Provider<RestoreDailyCashContestUseCase> {
  /**
   * Resolves the app data, daily cash, session and carousel providers in that sequence. It returns
   * a new instance on every call, with nothing remembered between calls.
   */
  override fun get(): RestoreDailyCashContestUseCase =
      RestoreDailyCashContestUseCaseImpl(appDataServiceProvider.get(),
          dailyCashServiceProvider.get(), sessionServiceProvider.get(),
          carouselServiceProvider.get())
}
