/*
 * Supplies LogRewardedModalServeUseCase by building its Impl from an AdLogService and a
 * SessionService, both obtained from providers at get() time.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogRewardedModalServeUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogRewardedModalServeUseCase

class UseCaseModule_ProvidesLogRewardedModalServeUseCaseFactory(
    val module: UseCaseModule,
    val adLogServiceProvider: Provider<AdLogService>,
    val sessionServiceProvider: Provider<SessionService>
) : Provider<LogRewardedModalServeUseCase> {
    /**
     * The inferred Impl return type overrides the interface-typed get(), so callers still receive
     * LogRewardedModalServeUseCase.
     */
    override fun get() = LogRewardedModalServeUseCaseImpl(
        adLogServiceProvider.get(), sessionServiceProvider.get()
    )
}
