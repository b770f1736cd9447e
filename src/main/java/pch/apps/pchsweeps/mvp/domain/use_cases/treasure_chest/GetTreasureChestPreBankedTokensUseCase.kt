/*
 * Contract for reading how many tokens are banked in the treasure chest.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

import io.reactivex.Single

interface GetTreasureChestPreBankedTokensUseCase {

    fun get(): Single<Long>
}
