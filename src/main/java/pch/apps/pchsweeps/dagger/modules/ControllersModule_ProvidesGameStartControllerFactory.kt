/*
 * Supplies a GameStartController. Each get() resolves an ActivityHandler, AppPref, AppDataService
 * and SessionService and returns a new controller typed as ActionController. Of the controller
 * factories shown, this one and the ad-serve factory both take SessionService and AppDataService.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.controllers.GameStartController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.controllers.base.ActionController

class ControllersModule_ProvidesGameStartControllerFactory(
    val controllersModule: ControllersModule,
    val activityHandlerProvider: Provider<ActivityHandler>,
    val appPrefProvider: Provider<AppPref>,
    val appDataServiceProvider: Provider<AppDataService>,
    val sessionServiceProvider: Provider<SessionService>
) : Provider<ActionController> {

    /**
     * The providers are queried in constructor order, and nothing is resolved before this call.
     */
    override fun get(): ActionController {
        val activityHandler = activityHandlerProvider.get()
        val appPref = appPrefProvider.get()
        val appDataService = appDataServiceProvider.get()
        val sessionService = sessionServiceProvider.get()
        // AppDataService goes before SessionService here. In the ad-serve factory the order is
        // reversed, so each constructor's own order has to be followed.
        return GameStartController(activityHandler, appPref, appDataService, sessionService)
    }

}
