/*
 * Builds TrackInitSplashUseCaseImpl from the session service and the SplashLogService held by
 * authenticateLogServiceProvider, both read on each request.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.splash.SplashLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.TrackInitSplashUseCaseImpl

class UseCaseModule_ProvideTrackInitSplashUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val authenticateLogServiceProvider: Provider<SplashLogService>
) : Provider<TrackInitSplashUseCaseImpl> {

  /**
   * Each call yields a fresh instance typed as the concrete class, with session passed first and
   * the splash log second.
   */
  override fun get(): TrackInitSplashUseCaseImpl {
    return TrackInitSplashUseCaseImpl(
        sessionServiceProvider.get(),
        authenticateLogServiceProvider.get())
  }
}
