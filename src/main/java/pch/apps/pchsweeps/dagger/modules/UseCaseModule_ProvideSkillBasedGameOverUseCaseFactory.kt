/*
 * Supplies SkillBasedGameOverUseCase by combining the session, game and token bank services into
 * SkillBasedGameOverUseCaseImpl.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.game.GameService
import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankService
import pch.apps.pchsweeps.mvp.domain.use_cases.game.SkillBasedGameOverUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.game.SkillBasedGameOverUseCase

/**
 * Takes the module plus three service providers, and none of the providers is called until get().
 */
class UseCaseModule_ProvideSkillBasedGameOverUseCaseFactory(
  @JvmField val module: UseCaseModule,
  @JvmField val sessionServiceProvider: Provider<SessionService>,
  @JvmField val gameServiceProvider: Provider<GameService>,
  @JvmField val tokenBankServiceProvider: Provider<TokenBankService>
) : Provider<SkillBasedGameOverUseCase> {
  /**
   * Resolves the session service, then the game service, then the token bank, and returns a fresh
   * instance per call. A provider that throws aborts construction before the later providers are
   * consulted.
   */
  override fun get(): SkillBasedGameOverUseCase =
      SkillBasedGameOverUseCaseImpl(sessionServiceProvider.get(), gameServiceProvider.get(),
          tokenBankServiceProvider.get())
}
