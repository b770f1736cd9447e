/*
 * Supplies NewAppWallController instances as ActionController, passing in the activity handler,
 * preferences and the app wall availability use case taken from their providers.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.controllers.NewAppWallController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.CheckAppWallAvailabilityUseCase
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.controllers.base.ActionController

/**
 * The module argument is kept as a property but never read when the controller is built.
 */
class ControllersModule_ProvidesNewAppWallControllerFactory(
  val module: ControllersModule,
  val activityHandlerProvider: Provider<ActivityHandler>,
  val appPrefProvider: Provider<AppPref>,
  val checkAppWallAvailabilityUseCaseProvider: Provider<CheckAppWallAvailabilityUseCase>
) : Provider<ActionController> {
  /**
   * Each call builds a fresh controller and requests all three dependencies again.
   */
  override fun get(): ActionController {
    return NewAppWallController(activityHandlerProvider.get(), appPrefProvider.get(),
        checkAppWallAvailabilityUseCaseProvider.get())
  }
}
