/*
 * Supplies SlotsController instances as ActionController from the activity handler and
 * preferences.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.controllers.SlotsController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.controllers.base.ActionController

/**
 * The module argument is kept but never used in building the controller.
 */
class ControllersModule_ProvidesSlotsControllerFactory(
  val module: ControllersModule,
  val activityHandlerProvider: Provider<ActivityHandler>,
  val appPrefProvider: Provider<AppPref>
) : Provider<ActionController> {
  /**
   * Each call returns a fresh controller built from new provider lookups.
   */
  override fun get(): ActionController {
    return SlotsController(activityHandlerProvider.get(), appPrefProvider.get())
  }
}
