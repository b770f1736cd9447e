/*
 * Supplies GetBlockedUserRedirectURLUseCaseImpl through Provider.get(), building a new use case
 * from the app data and session services on each call. The class is internal, so it is visible
 * only inside its Kotlin module.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.GetBlockedUserRedirectURLUseCaseImpl

internal class UseCaseModule_ProvideGetBlockedUserRedirectURLUseCaseFactory(
    val module: UseCaseModule,
    val appDataServiceProvider: Provider<AppDataService>,
    val sessionServiceProvider: Provider<SessionService>
) : Provider<GetBlockedUserRedirectURLUseCaseImpl> {
  override fun get(): GetBlockedUserRedirectURLUseCaseImpl {
    return GetBlockedUserRedirectURLUseCaseImpl(appDataServiceProvider.get(), sessionServiceProvider.get())
  }
}
