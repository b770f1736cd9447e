/*
 * Supplies GetAppWallOffersUseCaseImpl through Provider.get(). Each call pulls the session, app
 * data and app wall services and builds a new use case from them.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.appwall.AppWallService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall.GetAppWallOffersUseCaseImpl

class UseCaseModule_ProvideGetAppWallOffersUseCaseFactory(
    val module: UseCaseModule,
    val sessionServiceProvider: Provider<SessionService>,
    val appDataServiceProvider: Provider<AppDataService>,
    val appWallServiceProvider: Provider<AppWallService>
) : Provider<GetAppWallOffersUseCaseImpl> {
  override fun get(): GetAppWallOffersUseCaseImpl {
    val sessionService = sessionServiceProvider.get()
    val appDataService = appDataServiceProvider.get()
    val appWallService = appWallServiceProvider.get()
    // The constructor order is app data, app wall, session, which differs from the fetch order
    // above. Any reordering must follow the parameter list, not these locals.
    return GetAppWallOffersUseCaseImpl(appDataService, appWallService, sessionService)
  }
}
