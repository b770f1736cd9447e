/*
 * Builds the init data fetch use case from an app data service, a session service and a
 * registration service obtained through their providers.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.registration.RegistrationService
import pch.apps.pchsweeps.mvp.domain.use_cases.splash.FetchInitDataUseCaseImpl

/**
 * It is declared as a provider of the concrete implementation, so callers see that class rather
 * than an interface, and each get() returns a new one.
 */
class UseCaseModule_ProvideFetchInitDataUseCaseFactory(
  val module: UseCaseModule,
  val appDataServiceProvider: Provider<AppDataService>,
  val sessionServiceProvider: Provider<SessionService>,
  val registrationServiceProvider: Provider<RegistrationService>
) : Provider<FetchInitDataUseCaseImpl> {
  override fun get(): FetchInitDataUseCaseImpl {
    val appDataService = appDataServiceProvider.get()
    val sessionService = sessionServiceProvider.get()
    val registrationService = registrationServiceProvider.get()
    return FetchInitDataUseCaseImpl(appDataService, sessionService, registrationService)
  }
}
