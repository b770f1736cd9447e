/*
 * Supplies a SweepsEntryAnimInitUseCase by taking an AppDataService and a SessionService from
 * their providers and passing them to SweepsEntryAnimInitUseCaseImpl in that order.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.anim.entries.SweepsEntryAnimInitUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.anim.entries.SweepsEntryAnimInitUseCase

class UseCaseModule_ProvidesSweepsEntryAnimInitUseCaseFactory(
        val useCaseModule: UseCaseModule, val appDataServiceProvider: Provider<AppDataService>, val sessionServiceProvider: Provider<SessionService>) : Provider<SweepsEntryAnimInitUseCase> {
    override fun get(): SweepsEntryAnimInitUseCase {
        // The argument order matches the field order here. Each get() call resolves both providers
        // and creates a fresh use case, so callers holding this factory get a new object per
        // request.
        val provided = SweepsEntryAnimInitUseCaseImpl(appDataServiceProvider.get(), sessionServiceProvider.get())
        return provided
    }
}
