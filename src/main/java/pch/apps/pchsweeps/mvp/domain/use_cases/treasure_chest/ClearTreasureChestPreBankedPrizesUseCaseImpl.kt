/*
 * Clears pre-banked prizes by merging two Completables, one clearing the pre-bank entries and one
 * resetting the token bank. Both are subscribed together, and the result completes once both
 * finish or fails as soon as either fails.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

import io.reactivex.internal.operators.completable.CompletableMergeArray
import pch.apps.pchsweeps.mvp.domain.services.calvara.PreBankCalvaRaEntriesService
import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankService

class ClearTreasureChestPreBankedPrizesUseCaseImpl(private val preBankCalvaRaEntriesService: PreBankCalvaRaEntriesService, private val tokenBankService: TokenBankService) :
    ClearTreasureChestPreBankedPrizesUseCase {

    override fun clear(): CompletableMergeArray =
        with(preBankCalvaRaEntriesService) {
            clearPreBankEntries()
        }.mergeWith(with(tokenBankService) { resetTokenBank() }) as CompletableMergeArray
}
