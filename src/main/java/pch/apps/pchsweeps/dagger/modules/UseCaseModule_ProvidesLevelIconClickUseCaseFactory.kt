/*
 * Supplies LevelIconClickUseCaseImpl, wiring it to session, rewards, user details and navigation
 * log services obtained from providers on every get(). Injection points receive the concrete Impl
 * type.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.services.user_details.UserDetailsService
import pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar.LevelIconClickUseCaseImpl

class UseCaseModule_ProvidesLevelIconClickUseCaseFactory(
    val module: UseCaseModule,
    val sessionServiceProvider: Provider<SessionService>,
    val rewardsServiceProvider: Provider<RewardsService>,
    val userDetailsServiceProvider: Provider<UserDetailsService>,
    val navigationLogServiceProvider: Provider<NavigationLogService>
) : Provider<LevelIconClickUseCaseImpl> {
    /**
     * The arguments follow the provider field order exactly. They are also fetched in that order,
     * since Kotlin evaluates call arguments left to right.
     */
    override fun get() = LevelIconClickUseCaseImpl(
        sessionServiceProvider.get(),
        rewardsServiceProvider.get(),
        userDetailsServiceProvider.get(),
        navigationLogServiceProvider.get()
    )
}
