/*
 * Supplies ResetContentPathController instances as ActionController, built from only the activity
 * handler and the preferences.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.controllers.ResetContentPathController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.controllers.base.ActionController

/**
 * The stored module is never read when the controller is built.
 */
class ControllersModule_ProvidesResetContentPathControllerFactory(
  val module: ControllersModule,
  val activityHandlerProvider: Provider<ActivityHandler>,
  val appPrefProvider: Provider<AppPref>
) : Provider<ActionController> {
  /**
   * Each call creates a new controller and asks both providers again.
   */
  override fun get(): ActionController {
    return ResetContentPathController(activityHandlerProvider.get(),
        appPrefProvider.get())
  }
}
