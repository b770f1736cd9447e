/*
 * Provides LogRewardedVideoNotOfferedUseCase backed by an AdLogService and a SessionService, each
 * pulled from its provider every time get() is called.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogRewardedVideoNotOfferedUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogRewardedVideoNotOfferedUseCase

class UseCaseModule_ProvidesLogRewardedVideoNotOfferedUseCaseFactory(
    val module: UseCaseModule,
    val adLogServiceProvider: Provider<AdLogService>,
    val sessionServiceProvider: Provider<SessionService>
) : Provider<LogRewardedVideoNotOfferedUseCase> {
    /**
     * A new Impl is created per call, taking the ad log service first and the session service
     * second, as its constructor requires.
     */
    override fun get() = LogRewardedVideoNotOfferedUseCaseImpl(
        adLogServiceProvider.get(), sessionServiceProvider.get()
    )
}
