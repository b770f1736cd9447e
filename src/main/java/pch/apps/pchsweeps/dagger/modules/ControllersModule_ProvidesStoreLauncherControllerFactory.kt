/*
 * Supplies StoreLauncherController instances as ActionController, combining the activity handler,
 * preferences and the use case that gets a Play Store ID for a cobranded sweep.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.controllers.StoreLauncherController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.mvp.domain.use_cases.cobranded_sweeps.GetPlayStoreIDForCobrandedSweepUseCase
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.controllers.base.ActionController

/**
 * The stored module is not read; the three providers are the only inputs.
 */
class ControllersModule_ProvidesStoreLauncherControllerFactory(
  val module: ControllersModule,
  val activityHandlerProvider: Provider<ActivityHandler>,
  val appPrefProvider: Provider<AppPref>,
  val getPlayStoreIDForCobrandedSweepUseCaseProvider:
      Provider<GetPlayStoreIDForCobrandedSweepUseCase>
) : Provider<ActionController> {
  /**
   * No instance is reused: every call constructs a new controller and requests each dependency
   * again.
   */
  override fun get(): ActionController {
    return StoreLauncherController(activityHandlerProvider.get(),
        appPrefProvider.get(), getPlayStoreIDForCobrandedSweepUseCaseProvider.get())
  }
}
