/*
 * Produces the treasure chest pre-banked prize clearing use case from a pre-bank entries service
 * and a token bank service fetched through their providers.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.calvara.PreBankCalvaRaEntriesService
import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankService
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.ClearTreasureChestPreBankedPrizesUseCaseImpl

/**
 * Unlike most factories here, it is typed to the concrete implementation class, so injection
 * points receive that class rather than an interface.
 */
class UseCaseModule_ProvideClearTreasureChestPreBankedPrizesUseCaseFactory(
  val module: UseCaseModule,
  val preBankCalvaRaEntriesServiceProvider: Provider<PreBankCalvaRaEntriesService>,
  val tokenBankServiceProvider: Provider<TokenBankService>
) : Provider<ClearTreasureChestPreBankedPrizesUseCaseImpl> {
  override fun get(): ClearTreasureChestPreBankedPrizesUseCaseImpl {
    val preBankCalvaRaEntriesService = preBankCalvaRaEntriesServiceProvider.get()
    val tokenBankService = tokenBankServiceProvider.get()
    return ClearTreasureChestPreBankedPrizesUseCaseImpl(preBankCalvaRaEntriesService, tokenBankService)
  }
}
