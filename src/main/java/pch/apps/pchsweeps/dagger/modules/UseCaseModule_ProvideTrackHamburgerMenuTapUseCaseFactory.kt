/*
 * Builds TrackHamburgerMenuTapUseCaseImpl from the session service and the navigation log service,
 * each obtained from its provider when get() runs.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackHamburgerMenuTapUseCaseImpl

class UseCaseModule_ProvideTrackHamburgerMenuTapUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val navigationLogServiceProvider: Provider<NavigationLogService>
) : Provider<TrackHamburgerMenuTapUseCaseImpl> {

  /**
   * A new instance is returned on each call, typed as the concrete class. Session is passed first
   * and the navigation log second.
   */
  override fun get(): TrackHamburgerMenuTapUseCaseImpl {
    return TrackHamburgerMenuTapUseCaseImpl(
        sessionServiceProvider.get(),
        navigationLogServiceProvider.get())
  }
}
