/*
 * Supplies OpenUrlController instances as ActionController, combining the activity handler,
 * preferences and the use case that fetches user URL credentials.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.controllers.OpenUrlController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.mvp.domain.use_cases.user.FetchUserUrlCredentialsUseCase
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.controllers.base.ActionController

/**
 * The stored module plays no part in building the controller.
 */
class ControllersModule_ProvidesOpenUrlControllerFactory(
  val module: ControllersModule,
  val activityHandlerProvider: Provider<ActivityHandler>,
  val appPrefProvider: Provider<AppPref>,
  val fetchUserUrlCredentialsUseCaseProvider: Provider<FetchUserUrlCredentialsUseCase>
) : Provider<ActionController> {
  /**
   * No instance is kept: every call constructs a new controller from fresh provider lookups.
   */
  override fun get(): ActionController {
    return OpenUrlController(activityHandlerProvider.get(), appPrefProvider.get(),
        fetchUserUrlCredentialsUseCaseProvider.get())
  }
}
