/*
 * Supplies SubscreenController instances as ActionController, gathering five dependencies from
 * their providers on each request: the activity handler, preferences, the VIP service, the session
 * service and the CalvaRa turn-on pending modal use case.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.controllers.SubscreenController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaTurnOnPendingModalUseCase
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.controllers.base.ActionController

/**
 * The module property is stored but never read when building the controller.
 */
class ControllersModule_ProvidesSubscreenControllerFactory(
  val module: ControllersModule,
  val activityHandlerProvider: Provider<ActivityHandler>,
  val appPrefProvider: Provider<AppPref>,
  val vipServiceProvider: Provider<VipService>,
  val sessionServiceProvider: Provider<SessionService>,
  val calvaRaTurnOnPendingModalUseCaseProvider:
      Provider<CalvaRaTurnOnPendingModalUseCase>
) : Provider<ActionController> {
  override fun get(): ActionController {
    // Arguments are positional, so their order has to match the SubscreenController constructor;
    // each call yields a new controller with freshly fetched dependencies.
    return SubscreenController(activityHandlerProvider.get(), appPrefProvider.get(),
        vipServiceProvider.get(), sessionServiceProvider.get(),
        calvaRaTurnOnPendingModalUseCaseProvider.get())
  }
}
