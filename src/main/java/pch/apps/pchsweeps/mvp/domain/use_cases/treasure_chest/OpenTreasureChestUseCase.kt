/*
 * Contract for opening a treasure chest of a given type and emitting its loot. The balance key,
 * chest id and balance path may all be null.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.log.splash.SplashLogService
import pch.apps.pchsweeps.mvp.domain.services.treasure_chest.model.ChestLoot

interface OpenTreasureChestUseCase {
    
    fun openChest(
        balanceKey: String?,
        chestType: SplashLogService.ChestType,
        chestId: String?,
        balancePath: String?
    ): Single<ChestLoot>
}
