/*
 * Contract for clearing pre-banked treasure chest prizes as one merged Completable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

import io.reactivex.internal.operators.completable.CompletableMergeArray

interface ClearTreasureChestPreBankedPrizesUseCase {

    fun clear(): CompletableMergeArray
}
