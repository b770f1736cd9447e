/*
 * Supplies a FyberOfferWallController. Each get() resolves an ActivityHandler, AppPref and
 * GetInfoForOfferWallUseCase and passes them in that order into a new controller. The controller
 * is returned as an ActionController.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.controllers.FyberOfferWallController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_fyber.GetInfoForOfferWallUseCase
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.controllers.base.ActionController

class ControllersModule_ProvidesFyberOfferWallControllerFactory(
    val controllersModule: ControllersModule,
    val activityHandlerProvider: Provider<ActivityHandler>,
    val appPrefProvider: Provider<AppPref>,
    val getInfoForOfferWallUseCaseProvider: Provider<GetInfoForOfferWallUseCase>
) : Provider<ActionController> {
    /**
     * Nothing is resolved until this call. The three providers are queried in constructor order,
     * and an exception from any of them aborts creation of the controller.
     */
    override fun get(): ActionController {
        val activityHandler = activityHandlerProvider.get()
        val appPref = appPrefProvider.get()
        val getInfoForOfferWallUseCase = getInfoForOfferWallUseCaseProvider.get()
        return FyberOfferWallController(activityHandler, appPref, getInfoForOfferWallUseCase)
    }

}
