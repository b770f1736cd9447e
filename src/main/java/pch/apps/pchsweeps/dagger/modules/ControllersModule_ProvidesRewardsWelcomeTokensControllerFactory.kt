/*
 * Supplies RewardsWelcomeTokensController instances as ActionController, built from the activity
 * handler and preferences alone.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.controllers.RewardsWelcomeTokensController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.controllers.base.ActionController

/**
 * The module property plays no part in constructing the controller.
 */
class ControllersModule_ProvidesRewardsWelcomeTokensControllerFactory(
  val module: ControllersModule,
  val activityHandlerProvider: Provider<ActivityHandler>,
  val appPrefProvider: Provider<AppPref>
) : Provider<ActionController> {
  /**
   * Nothing is cached here: every call returns a newly built controller.
   */
  override fun get(): ActionController {
    return RewardsWelcomeTokensController(activityHandlerProvider.get(),
        appPrefProvider.get())
  }
}
