/*
 * Provides LogRewardedModalDeclineUseCase, built from an AdLogService and a SessionService that
 * are each fetched from their providers on every get().
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogRewardedModalDeclineUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogRewardedModalDeclineUseCase

class UseCaseModule_ProvidesLogRewardedModalDeclineUseCaseFactory(
    val module: UseCaseModule,
    val adLogServiceProvider: Provider<AdLogService>,
    val sessionServiceProvider: Provider<SessionService>
) : Provider<LogRewardedModalDeclineUseCase> {
    /**
     * A new Impl is constructed per call, with the ad log service passed before the session
     * service as the constructor expects.
     */
    override fun get() = LogRewardedModalDeclineUseCaseImpl(
        adLogServiceProvider.get(), sessionServiceProvider.get()
    )
}
