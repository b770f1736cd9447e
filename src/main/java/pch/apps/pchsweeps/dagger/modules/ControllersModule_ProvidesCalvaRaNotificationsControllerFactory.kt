/*
 * Supplies CalvaRaNotificationsController instances as ActionController through
 * javax.inject.Provider, fetching an ActivityHandler and an AppPref on each request.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.controllers.CalvaRaNotificationsController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.controllers.base.ActionController

/**
 * Builds a CalvaRaNotificationsController. The stored module is not used when building it.
 */
class ControllersModule_ProvidesCalvaRaNotificationsControllerFactory(
  val module: ControllersModule,
  val activityHandlerProvider: Provider<ActivityHandler>,
  val appPrefProvider: Provider<AppPref>
) : Provider<ActionController> {
  /**
   * Nothing is cached: each call constructs a new controller and asks both providers again.
   */
  override fun get(): ActionController {
    return CalvaRaNotificationsController(activityHandlerProvider.get(), appPrefProvider.get())
  }
}
