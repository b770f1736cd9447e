/*
 * Supplies GetAppWallUseCaseImpl through Provider.get(). On every call it passes the new app wall,
 * session, app data and app wall log services straight from their providers into a new use case.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.NewAppWallService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.app_wall_v2.AppWallLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.GetAppWallUseCaseImpl

class UseCaseModule_ProvideGetAppWallUseCaseFactory(
    val module: UseCaseModule,
    val newAppWallServiceProvider: Provider<NewAppWallService>,
    val sessionServiceProvider: Provider<SessionService>,
    val appDataServiceProvider: Provider<AppDataService>,
    val appWallLogServiceProvider: Provider<AppWallLogService>
) : Provider<GetAppWallUseCaseImpl> {
  override fun get(): GetAppWallUseCaseImpl {
    // Arguments are evaluated left to right, so the providers are queried in the order this class
    // declares them, and the constructor receives them in that same order.
    return GetAppWallUseCaseImpl(newAppWallServiceProvider.get(),
        sessionServiceProvider.get(), appDataServiceProvider.get(), appWallLogServiceProvider.get())
  }
}
