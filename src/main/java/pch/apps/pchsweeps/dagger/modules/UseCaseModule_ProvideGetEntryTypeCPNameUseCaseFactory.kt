/*
 * Supplies GetEntryTypeCPNameUseCaseImpl through Provider.get(). Each call fetches the app data,
 * queue manager and session services and builds a new use case from them.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerService
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.GetEntryTypeCPNameUseCaseImpl

class UseCaseModule_ProvideGetEntryTypeCPNameUseCaseFactory(
    val module: UseCaseModule,
    val appDataServiceProvider: Provider<AppDataService>,
    val queueManagerServiceProvider: Provider<QueueManagerService>,
    val sessionServiceProvider: Provider<SessionService>
) : Provider<GetEntryTypeCPNameUseCaseImpl> {
  override fun get(): GetEntryTypeCPNameUseCaseImpl {
    // The providers are queried left to right in the constructor's own parameter order, so no
    // reordering is needed.
    return GetEntryTypeCPNameUseCaseImpl(appDataServiceProvider.get(),
        queueManagerServiceProvider.get(), sessionServiceProvider.get())
  }
}
