/*
 * Builds a FullScreenSweepPresenterImpl from three providers, reading them into locals before
 * construction.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.presenter.FullScreenSweepPresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.mvp.presenter.FullScreenSweepPresenter

class FragmentPresentersModule_ProvideFullScreenSweepPresenterFactory(
  @JvmField val module: FragmentPresentersModule,
  @JvmField val actionPathHelperProvider: Provider<ActionPathHelper>,
  @JvmField val appDataServiceProvider: Provider<AppDataService>,
  @JvmField val sessionServiceProvider: Provider<SessionService>
) : Provider<FullScreenSweepPresenter> {
  /**
   * Each call builds a new presenter. Sharing of the injected services depends on the providers
   * passed in.
   */
  override fun get(): FullScreenSweepPresenter {
    val actionPathHelper = actionPathHelperProvider.get()
    val appDataService = appDataServiceProvider.get()
    val sessionService = sessionServiceProvider.get()
    // Fetched first, actionPathHelper is passed last. The constructor binds its three arguments by
    // position.
    return FullScreenSweepPresenterImpl(appDataService, sessionService, actionPathHelper)
  }
}
