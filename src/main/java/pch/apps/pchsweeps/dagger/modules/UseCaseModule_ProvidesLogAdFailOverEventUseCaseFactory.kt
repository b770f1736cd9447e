/*
 * Supplies LogAdFailOverEventUseCase by pairing an AdLogService with a SessionService, both pulled
 * from providers each time get() runs.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdFailOverEventUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdFailOverEventUseCase

class UseCaseModule_ProvidesLogAdFailOverEventUseCaseFactory(
    val module: UseCaseModule,
    val adLogServiceProvider: Provider<AdLogService>,
    val sessionServiceProvider: Provider<SessionService>
) : Provider<LogAdFailOverEventUseCase> {
    /**
     * The ad log service is fetched before the session service, matching the constructor's
     * parameter order.
     */
    override fun get() = LogAdFailOverEventUseCaseImpl(
        adLogServiceProvider.get(), sessionServiceProvider.get()
    )
}
