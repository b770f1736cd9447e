/*
 * Supplies GetAppWallStoreUrlUseCaseImpl through Provider.get(). Each call fetches the app data,
 * session and app wall services from their providers and builds a new use case.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.appwall.AppWallService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall.GetAppWallStoreUrlUseCaseImpl

class UseCaseModule_ProvideGetAppWallStoreUrlUseCaseFactory(
    val module: UseCaseModule,
    val appDataServiceProvider: Provider<AppDataService>,
    val sessionServiceProvider: Provider<SessionService>,
    val appWallServiceProvider: Provider<AppWallService>
) : Provider<GetAppWallStoreUrlUseCaseImpl> {
  override fun get(): GetAppWallStoreUrlUseCaseImpl {
    val appDataService = appDataServiceProvider.get()
    val sessionService = sessionServiceProvider.get()
    val appWallService = appWallServiceProvider.get()
    // The session service is fetched second but passed third, after the app wall service, to match
    // the constructor's parameter order.
    return GetAppWallStoreUrlUseCaseImpl(appDataService, appWallService, sessionService)
  }
}
