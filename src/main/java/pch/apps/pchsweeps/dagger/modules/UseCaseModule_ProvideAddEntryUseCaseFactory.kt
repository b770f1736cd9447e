/*
 * Supplies a new AddEntryUseCaseImpl on each get(), passing the app data, queue manager and
 * session services straight from their providers.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerService
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.AddEntryUseCaseImpl

class UseCaseModule_ProvideAddEntryUseCaseFactory
(@JvmField val module: UseCaseModule,
 @JvmField val appDataServiceProvider: Provider<AppDataService>,
 @JvmField val queueManagerServiceProvider: Provider<QueueManagerService>,
 @JvmField val sessionServiceProvider: Provider<SessionService>) : Provider<AddEntryUseCaseImpl> {

    override fun get(): AddEntryUseCaseImpl {
        // Arguments are fetched inline in the constructor call, so the providers are queried left
        // to right: app data, queue manager, then session. This matches the constructor's
        // positional order.
        return AddEntryUseCaseImpl(appDataServiceProvider.get(), queueManagerServiceProvider.get(),
                                   sessionServiceProvider.get())
    }
}
