package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.services.log.splash.SplashLogService

interface OpenTreasureChestUseCase {
    
    /**
     * Starts the opening of the chest for the given mission and chest type.
     */
    fun openChest(
        missionId: String?,
        type: SplashLogService.ChestType,
        name: String?,
        token: String?
    ): SingleFlatMap<*, *>
}
