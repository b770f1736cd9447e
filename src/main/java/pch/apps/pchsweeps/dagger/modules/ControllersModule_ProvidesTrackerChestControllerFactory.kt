/*
 * Supplies TrackerChestController instances as ActionController, built from the activity handler,
 * preferences and the use case that gets user data for the tracker chest.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.controllers.TrackerChestController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.GetUserDataForTrackerChestUseCase
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.controllers.base.ActionController

/**
 * The stored module plays no part; only the three providers feed the controller.
 */
class ControllersModule_ProvidesTrackerChestControllerFactory(
  val module: ControllersModule,
  val activityHandlerProvider: Provider<ActivityHandler>,
  val appPrefProvider: Provider<AppPref>,
  val getUserDataForTrackerChestUseCaseProvider:
      Provider<GetUserDataForTrackerChestUseCase>
) : Provider<ActionController> {
  /**
   * Every call constructs a new controller, asking each provider again.
   */
  override fun get(): ActionController {
    return TrackerChestController(activityHandlerProvider.get(),
        appPrefProvider.get(), getUserDataForTrackerChestUseCaseProvider.get())
  }
}
