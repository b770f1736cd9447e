/*
 * Hands back the token bank service's banked token count as is, with no caching, mapping or
 * scheduling added.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankService

class GetTreasureChestPreBankedTokensUseCaseImpl(private val tokenBankService: TokenBankService): GetTreasureChestPreBankedTokensUseCase {

    override fun get(): Single<Long> =
        tokenBankService.getBankedTokenCount()

}
