/*
 * Supplies RestoreAppWallUseCase. Whenever get() is called, it injects NewAppWallService,
 * SessionService and AppDataService into RestoreAppWallUseCaseImpl.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.NewAppWallService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.RestoreAppWallUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.RestoreAppWallUseCase

class UseCaseModule_ProvideRestoreAppWallUseCaseFactory(
  @JvmField val module: UseCaseModule,
  @JvmField val newAppWallServiceProvider: Provider<NewAppWallService>,
  @JvmField val sessionServiceProvider: Provider<SessionService>,
  @JvmField val appDataServiceProvider: Provider<AppDataService>
) : Provider<RestoreAppWallUseCase> {
  /**
   * Arguments are resolved left to right, in the same order the fields are declared. A failure in
   * any provider propagates and no use case is returned. Each successful call yields a distinct
   * instance.
   */
  override fun get(): RestoreAppWallUseCase =
      RestoreAppWallUseCaseImpl(newAppWallServiceProvider.get(), sessionServiceProvider.get(),
          appDataServiceProvider.get())
}
