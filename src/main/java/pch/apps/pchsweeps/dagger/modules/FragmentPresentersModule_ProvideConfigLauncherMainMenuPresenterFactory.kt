/*
 * Builds a ConfigLauncherMainMenuPresenterImpl from five injected providers. Each call to get
 * pulls one value from each provider, in the order the constructor takes them, and returns a new
 * presenter.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.GetConfigLauncherMainMenuConfigUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.SetSaveResponsesUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.SetServerUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.main_menu.GetLoggedExceptionsUseCase
import pch.apps.pchsweeps.mvp.presenter.config_launcher.main_menu.ConfigLauncherMainMenuPresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper

/**
 * Declared as Provider of Any, so code that needs the presenter's own methods has to cast what get
 * returns.
 */
class FragmentPresentersModule_ProvideConfigLauncherMainMenuPresenterFactory(
  @JvmField val module: FragmentPresentersModule,
  @JvmField val actionPathHelperProvider: Provider<ActionPathHelper>,
  @JvmField val getConfigLauncherMainMenuConfigUseCaseProvider:
      Provider<GetConfigLauncherMainMenuConfigUseCase>,
  @JvmField val setServerUseCaseProvider: Provider<SetServerUseCase>,
  @JvmField val setSaveResponsesUseCaseProvider: Provider<SetSaveResponsesUseCase>,
  @JvmField val getLoggedExceptionsUseCaseProvider: Provider<GetLoggedExceptionsUseCase>
) : Provider<Any> {
  /**
   * A new presenter is built on every call. Whether the five dependencies are shared between
   * presenters depends on the providers passed in.
   */
  override fun get(): Any =
      ConfigLauncherMainMenuPresenterImpl(
          actionPathHelperProvider.get(), getConfigLauncherMainMenuConfigUseCaseProvider.get(),
          setServerUseCaseProvider.get(), setSaveResponsesUseCaseProvider.get(),
          getLoggedExceptionsUseCaseProvider.get()
      )
}
