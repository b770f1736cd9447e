package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.controllers.CalvaRaBonusController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.controllers.base.ActionController

/**
 * Builds a CalvaRaBonusController. The module is stored but never read, so the controller does
 * not depend on module state.
 */
class ControllersModule_ProvidesCalvaRaBonusControllerFactory(
  val module: ControllersModule,
  val activityHandlerProvider: Provider<ActivityHandler>,
  val appPrefProvider: Provider<AppPref>
) : Provider<ActionController> {
  override fun get(): ActionController {
    // Each call pulls fresh values from both providers, so a new controller is made per get().
    return CalvaRaBonusController(activityHandlerProvider.get(), appPrefProvider.get())
  }
}
