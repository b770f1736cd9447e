/*
 * Builds a DevToolsPresenterImpl from four providers, reading each once per get call in the same
 * order the constructor takes them.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.presenter.DevToolsPresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.mvp.presenter.DevToolsPresenter

/**
 * Typed as Provider of DevToolsPresenter, so callers see only the interface.
 */
class FragmentPresentersModule_ProvideDevToolsPresenterFactory(
  @JvmField val module: FragmentPresentersModule,
  @JvmField val actionPathHelperProvider: Provider<ActionPathHelper>,
  @JvmField val appDataServiceProvider: Provider<AppDataService>,
  @JvmField val sessionServiceProvider: Provider<SessionService>,
  @JvmField val calvaRaServiceProvider: Provider<CalvaRaService>
) : Provider<DevToolsPresenter> {
  /**
   * Each call returns a new presenter. A throwing provider stops construction before the later
   * providers are read.
   */
  override fun get(): DevToolsPresenter = DevToolsPresenterImpl(
      actionPathHelperProvider.get(), appDataServiceProvider.get(),
      sessionServiceProvider.get(), calvaRaServiceProvider.get())
}
