/*
 * Supplies a NavBarInitialCheckUseCaseImpl whose only dependency is the session service, fetched
 * from its provider anew on each get().
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar.NavBarInitialCheckUseCaseImpl

class UseCaseModule_ProvidesNavBarInitialCheckUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>
) : Provider<NavBarInitialCheckUseCaseImpl> {

    /**
     * Returns a fresh instance per call, not a cached one.
     */
    override fun get(): NavBarInitialCheckUseCaseImpl {
        val sessionService = sessionServiceProvider.get()
        return NavBarInitialCheckUseCaseImpl(sessionService)
    }
}
