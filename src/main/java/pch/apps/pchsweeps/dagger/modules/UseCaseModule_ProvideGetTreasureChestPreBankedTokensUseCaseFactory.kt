/*
 * Supplies the treasure chest pre-banked tokens use case, typed as its interface. Each get()
 * builds a new implementation around the token bank service returned by its provider, which is the
 * use case's only dependency.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankService
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.GetTreasureChestPreBankedTokensUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.GetTreasureChestPreBankedTokensUseCase

class UseCaseModule_ProvideGetTreasureChestPreBankedTokensUseCaseFactory(
    module: UseCaseModule,
    tokenBankServiceProvider: Provider<TokenBankService>
  ) : Provider<GetTreasureChestPreBankedTokensUseCase> {
  val module: UseCaseModule = module

  val tokenBankServiceProvider: Provider<TokenBankService> = tokenBankServiceProvider

  override fun get(): GetTreasureChestPreBankedTokensUseCase =
      GetTreasureChestPreBankedTokensUseCaseImpl(tokenBankServiceProvider.get())
}
