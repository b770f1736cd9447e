/*
 * Supplies a NavBarFetchUserDetailsUseCaseImpl on request. It reads the session, rewards and user
 * details providers once per get() call and passes the three results, in that order, to its
 * constructor.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.services.user_details.UserDetailsService
import pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar.NavBarFetchUserDetailsUseCaseImpl

class UseCaseModule_ProvidesNavBarFetchUserDetailsUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val rewardsServiceProvider: Provider<RewardsService>,
    @JvmField val userDetailsServiceProvider: Provider<UserDetailsService>
) : Provider<NavBarFetchUserDetailsUseCaseImpl> {

    /**
     * Each call builds a new use case. Whether the three services it receives are shared with
     * other objects depends only on what those providers return.
     */
    override fun get(): NavBarFetchUserDetailsUseCaseImpl {
        val sessionService = sessionServiceProvider.get()
        val rewardsService = rewardsServiceProvider.get()
        val userDetailsService = userDetailsServiceProvider.get()
        return NavBarFetchUserDetailsUseCaseImpl(
            sessionService,
            rewardsService,
            userDetailsService
        )
    }
}
