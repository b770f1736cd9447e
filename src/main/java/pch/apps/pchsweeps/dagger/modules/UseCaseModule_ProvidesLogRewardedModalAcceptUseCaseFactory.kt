/*
 * Provides LogRewardedModalAcceptUseCase over an AdLogService and a SessionService, resolving both
 * through providers whenever get() is invoked and exposing only the interface type.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogRewardedModalAcceptUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogRewardedModalAcceptUseCase

class UseCaseModule_ProvidesLogRewardedModalAcceptUseCaseFactory(
    val module: UseCaseModule,
    val adLogServiceProvider: Provider<AdLogService>,
    val sessionServiceProvider: Provider<SessionService>
) : Provider<LogRewardedModalAcceptUseCase> {
    /**
     * Each call builds a new Impl. Any sharing of the two services across instances depends on the
     * providers, not on this factory.
     */
    override fun get() = LogRewardedModalAcceptUseCaseImpl(
        adLogServiceProvider.get(), sessionServiceProvider.get()
    )
}
