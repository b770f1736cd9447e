/*
 * Supplies a SweepsController as ActionController, reading five dependencies from their own
 * providers only when get runs, so building the factory resolves nothing and repeated gets each
 * return a new controller.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.controllers.SweepsController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.game.GameService
import pch.apps.pchsweeps.mvp.domain.use_cases.game.CompleteSweepsUseCase
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.controllers.base.ActionController

/**
 * The name says grant reward, but this factory builds a SweepsController, handed out as an
 * ActionController.
 */
class ControllersModule_ProvidesGrantRewardControllerControllerFactory(
  val module: ControllersModule,
  val activityHandlerProvider: Provider<ActivityHandler>,
  val appPrefProvider: Provider<AppPref>,
  val gameServiceProvider: Provider<GameService>,
  val sessionServiceProvider: Provider<SessionService>,
  val completeSweepsUseCaseProvider: Provider<CompleteSweepsUseCase>
) : Provider<ActionController> {
  override fun get(): ActionController {
    // Arguments are positional, so their order must match the SweepsController constructor:
    // activity handler, preferences, game service, session service, then the complete-sweeps use
    // case.
    return SweepsController(activityHandlerProvider.get(),
        appPrefProvider.get(), gameServiceProvider.get(), sessionServiceProvider.get(),
        completeSweepsUseCaseProvider.get())
  }
}
