/*
 * Supplies a TrackHeaderViewClickUseCase built from the session service and the navigation log
 * service, taken from their providers on request.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackHeaderViewClickUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackHeaderViewClickUseCase

class UseCaseModule_ProvideTrackHeaderViewClickUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val navigationLogServiceProvider: Provider<NavigationLogService>
) : Provider<TrackHeaderViewClickUseCase> {

  /**
   * The concrete TrackHeaderViewClickUseCaseImpl is returned as the interface. Each call makes a
   * new instance, and an exception from either provider reaches the caller.
   */
  override fun get(): TrackHeaderViewClickUseCase {
    return TrackHeaderViewClickUseCaseImpl(
        sessionServiceProvider.get(),
        navigationLogServiceProvider.get())
  }
}
