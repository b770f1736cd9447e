/*
 * Supplies LogAdStartUseCase backed by an AdLogService and a SessionService. Both are resolved
 * from their providers on each get() call, and callers see only the interface.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdStartUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdStartUseCase

class UseCaseModule_ProvidesLogAdStartUseCaseFactory(
    val module: UseCaseModule,
    val adLogServiceProvider: Provider<AdLogService>,
    val sessionServiceProvider: Provider<SessionService>
) : Provider<LogAdStartUseCase> {
    /**
     * Ad log first, session second: the two providers are read in this order for every new use
     * case.
     */
    override fun get() = LogAdStartUseCaseImpl(
        adLogServiceProvider.get(), sessionServiceProvider.get()
    )
}
