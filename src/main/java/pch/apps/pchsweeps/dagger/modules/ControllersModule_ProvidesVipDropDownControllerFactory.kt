/*
 * Supplies VipDropDownController instances as ActionController, built from only the activity
 * handler and the preferences.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.controllers.VipDropDownController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.controllers.base.ActionController

/**
 * The stored module is never read when the controller is built.
 */
class ControllersModule_ProvidesVipDropDownControllerFactory(
  val module: ControllersModule,
  val activityHandlerProvider: Provider<ActivityHandler>,
  val appPrefProvider: Provider<AppPref>
) : Provider<ActionController> {
  /**
   * Each call returns a newly constructed controller, fetching both dependencies again.
   */
  override fun get(): ActionController {
    return VipDropDownController(activityHandlerProvider.get(),
        appPrefProvider.get())
  }
}
