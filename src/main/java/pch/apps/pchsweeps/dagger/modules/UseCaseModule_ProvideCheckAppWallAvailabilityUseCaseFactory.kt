/*
 * Creates the app wall availability check use case from a new app wall service, a session service
 * and an app data service, each fetched from its provider at the moment get() runs.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.NewAppWallService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.CheckAppWallAvailabilityUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.CheckAppWallAvailabilityUseCase

class UseCaseModule_ProvideCheckAppWallAvailabilityUseCaseFactory(
  val module: UseCaseModule,
  val newAppWallServiceProvider: Provider<NewAppWallService>,
  val sessionServiceProvider: Provider<SessionService>,
  val appDataServiceProvider: Provider<AppDataService>
) : Provider<CheckAppWallAvailabilityUseCase> {
  override fun get(): CheckAppWallAvailabilityUseCase {
    val newAppWallService = newAppWallServiceProvider.get()
    val sessionService = sessionServiceProvider.get()
    val appDataService = appDataServiceProvider.get()
    // Arguments are passed in the same order as the fields, and a new implementation is built on
    // every call.
    return CheckAppWallAvailabilityUseCaseImpl(newAppWallService, sessionService, appDataService)
  }
}
