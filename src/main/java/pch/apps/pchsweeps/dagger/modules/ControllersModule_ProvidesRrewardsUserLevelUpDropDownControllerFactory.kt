/*
 * Supplies RewardsUserLevelUpDropDownController instances as ActionController, needing only the
 * activity handler and the preferences.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.controllers.RewardsUserLevelUpDropDownController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.controllers.base.ActionController

/**
 * The stored module is not read; only the two providers feed the controller.
 */
class ControllersModule_ProvidesRrewardsUserLevelUpDropDownControllerFactory(
  val module: ControllersModule,
  val activityHandlerProvider: Provider<ActivityHandler>,
  val appPrefProvider: Provider<AppPref>
) : Provider<ActionController> {
  /**
   * A new controller is constructed on each call, with both dependencies fetched again.
   */
  override fun get(): ActionController {
    return RewardsUserLevelUpDropDownController(activityHandlerProvider.get(),
        appPrefProvider.get())
  }
}
