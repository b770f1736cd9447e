/*
 * Supplies SetPasswordFetchUserDetailsUseCaseImpl built from the session and rewards services.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.SetPasswordFetchUserDetailsUseCaseImpl

/**
 * The factory is declared as a Provider of the concrete Impl class, not an interface. Injection
 * points must therefore request SetPasswordFetchUserDetailsUseCaseImpl itself.
 */
class UseCaseModule_ProvideSetPasswordFetchUserDetailsUseCaseFactory(
  @JvmField val module: UseCaseModule,
  @JvmField val sessionServiceProvider: Provider<SessionService>,
  @JvmField val rewardsServiceProvider: Provider<RewardsService>
) : Provider<SetPasswordFetchUserDetailsUseCaseImpl> {
  /**
   * The session service resolves before the rewards service. Each call returns a separate
   * instance.
   */
  override fun get(): SetPasswordFetchUserDetailsUseCaseImpl =
      SetPasswordFetchUserDetailsUseCaseImpl(sessionServiceProvider.get(),
          rewardsServiceProvider.get())
}
