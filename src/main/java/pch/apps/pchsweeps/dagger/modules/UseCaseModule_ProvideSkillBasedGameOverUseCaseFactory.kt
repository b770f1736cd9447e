package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.game.GameService
import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankService
import pch.apps.pchsweeps.mvp.domain.use_cases.game.SkillBasedGameOverUseCaseImpl

/**
 * Provider for the skill-based game-over use case. It ties together the session, game and token
 * bank services.
 */
class UseCaseModule_ProvideSkillBasedGameOverUseCaseFactory(
  @JvmField val module: UseCaseModule,
  @JvmField val sessionServiceProvider: Provider<SessionService>,
  @JvmField val gameServiceProvider: Provider<GameService>,
  @JvmField val tokenBankServiceProvider: Provider<TokenBankService>
) : Provider<Any> {
  /**
   * Arguments go in as session, game, then token bank. Each call builds a new instance.
   */
  override fun get(): Any =
      SkillBasedGameOverUseCaseImpl(sessionServiceProvider.get(), gameServiceProvider.get(),
          tokenBankServiceProvider.get())
}
