/*
 * Supplies UserRegLevelController instances as ActionController, needing only the activity handler
 * and the preferences.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.controllers.UserRegLevelController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.controllers.base.ActionController

/**
 * The module argument is kept as a property but not read during construction.
 */
class ControllersModule_ProvidesUserRegLevelControllerFactory(
  val module: ControllersModule,
  val activityHandlerProvider: Provider<ActivityHandler>,
  val appPrefProvider: Provider<AppPref>
) : Provider<ActionController> {
  /**
   * Nothing is cached: each call builds a new controller from fresh provider lookups.
   */
  override fun get(): ActionController {
    return UserRegLevelController(activityHandlerProvider.get(),
        appPrefProvider.get())
  }
}
