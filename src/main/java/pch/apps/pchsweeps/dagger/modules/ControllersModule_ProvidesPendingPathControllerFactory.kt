/*
 * Supplies PendingPathController instances as ActionController, handing them the activity handler,
 * preferences and the dashboard queue's add-entry use case.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.controllers.PendingPathController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.AddEntryUseCase
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.controllers.base.ActionController

/**
 * The module property is held but not read when building the controller.
 */
class ControllersModule_ProvidesPendingPathControllerFactory(
  val module: ControllersModule,
  val activityHandlerProvider: Provider<ActivityHandler>,
  val appPrefProvider: Provider<AppPref>,
  val addEntryUseCaseProvider: Provider<AddEntryUseCase>
) : Provider<ActionController> {
  /**
   * A new controller is constructed on every call, with each dependency fetched again.
   */
  override fun get(): ActionController {
    return PendingPathController(activityHandlerProvider.get(), appPrefProvider.get(),
        addEntryUseCaseProvider.get())
  }
}
