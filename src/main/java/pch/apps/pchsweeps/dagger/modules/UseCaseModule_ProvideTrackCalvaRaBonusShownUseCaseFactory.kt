/*
 * Supplies a TrackCalvaRaBonusShownUseCase built from the session service and the CalvaRa log
 * service, each drawn from its provider when a use case is requested.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.TrackCalvaRaBonusShownUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.TrackCalvaRaBonusShownUseCase

class UseCaseModule_ProvideTrackCalvaRaBonusShownUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val calvaRaLogServiceProvider: Provider<CalvaRaLogService>
) : Provider<TrackCalvaRaBonusShownUseCase> {

  /**
   * The concrete TrackCalvaRaBonusShownUseCaseImpl is returned through the interface type. Every
   * call makes a new instance, with session passed first and the log service second.
   */
  override fun get(): TrackCalvaRaBonusShownUseCase {
    return TrackCalvaRaBonusShownUseCaseImpl(
        sessionServiceProvider.get(),
        calvaRaLogServiceProvider.get())
  }
}
