/*
 * Supplies a RewardsIconClickUseCaseImpl from the session and navigation log services, fetched in
 * that order and passed in the same order.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar.RewardsIconClickUseCaseImpl

/**
 * Declared internal, so this factory can only be referenced from within the same Kotlin module. It
 * still returns the concrete implementation type.
 */
internal class UseCaseModule_ProvidesRewardsIconClickUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val navigationLogServiceProvider: Provider<NavigationLogService>
) : Provider<RewardsIconClickUseCaseImpl> {

    override fun get(): RewardsIconClickUseCaseImpl {
        val sessionService = sessionServiceProvider.get()
        val navigationLogService = navigationLogServiceProvider.get()
        return RewardsIconClickUseCaseImpl(sessionService, navigationLogService)
    }
}
