/*
 * Supplies ActionPathHelper instances by building an ActionPathHelperImpl from four injected
 * providers. Each get call pulls one value from every provider and constructs a new helper, so
 * callers never share an instance through this factory.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.factories.ActionControllerFactory
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerService
import pch.apps.pchsweeps.utils.ActionPathHelperImpl
import pch.apps.pchsweeps.utils.ActionPathHelper

class ActionPathModule_ProvideActionPathHelperFactory(val actionPathModule: ActionPathModule, val appDataServiceProvider: Provider<AppDataService>, val actionControllerFactoryProvider: Provider<ActionControllerFactory>, val queueManagerServiceProvider: Provider<QueueManagerService>, val sessionServiceProvider: Provider<SessionService>) : Provider<ActionPathHelper> {

    override fun get(): ActionPathHelper {
        // Arguments are positional, so the providers must stay in this order: app data service,
        // action controller factory, queue manager service, then session service.
        val result = ActionPathHelperImpl(appDataServiceProvider.get(), actionControllerFactoryProvider.get(), queueManagerServiceProvider.get(), sessionServiceProvider.get())
        return result
    }
}
