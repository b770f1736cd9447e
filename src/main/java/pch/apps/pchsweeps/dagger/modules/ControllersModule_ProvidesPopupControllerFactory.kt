/*
 * Supplies PopupController instances as ActionController, pulling five dependencies from their
 * providers on each request: the activity handler, preferences, the CalvaRa service, the session
 * service and the custom popup log service.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.controllers.PopupController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.services.log.custom_popup.CustomPopupLogService
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.controllers.base.ActionController

/**
 * The module argument is stored but unused; only the five providers feed the controller.
 */
class ControllersModule_ProvidesPopupControllerFactory(
  val module: ControllersModule,
  val activityHandlerProvider: Provider<ActivityHandler>,
  val appPrefProvider: Provider<AppPref>,
  val calvaRaServiceProvider: Provider<CalvaRaService>,
  val sessionServiceProvider: Provider<SessionService>,
  val customPopupLogServiceProvider: Provider<CustomPopupLogService>
) : Provider<ActionController> {
  override fun get(): ActionController {
    // Arguments are passed by position, so this order must match the PopupController constructor;
    // each call yields a new controller.
    return PopupController(activityHandlerProvider.get(), appPrefProvider.get(),
        calvaRaServiceProvider.get(), sessionServiceProvider.get(),
        customPopupLogServiceProvider.get())
  }
}
