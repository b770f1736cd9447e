/*
 * Packs six already-loaded inputs into a single DashboardPresenterImpl.BaseInitData. It is a
 * stateless singleton function value, so it can be passed wherever a six-argument function is
 * expected, and it stores each argument exactly as received.
 */
package pch.apps.pchsweeps.mvp.presenter.dashboard

import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions
import pch.apps.pchsweeps.mvp.domain.services.slot_machines.SlotsTileData
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.ShowTreasureChestUseCase
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

/**
 * BaseInitDataCombiner — object lambda combining the sub-stages of the init data load
 * into a BaseInitData bundle.
 */
internal object BaseInitDataCombiner :
    (AppLoadManager, CarouselMissions, SlotsTileData, Boolean, ShowTreasureChestUseCase.TreasureChestBundle, Boolean) -> DashboardPresenterImpl.BaseInitData {

    /**
     * The Booleans sit fourth and sixth and are renamed: isBonusAvailable becomes isCalvaRaEnabled
     * and isSpecialDiscount becomes dailyCashEnable, so swapping them compiles but flips both
     * flags.
     */
    override fun invoke(
        appLoadManager: AppLoadManager,
        carouselMissions: CarouselMissions,
        slotsTileData: SlotsTileData,
        isBonusAvailable: Boolean,
        treasureChestBundle: ShowTreasureChestUseCase.TreasureChestBundle,
        isSpecialDiscount: Boolean
    ): DashboardPresenterImpl.BaseInitData =
        DashboardPresenterImpl.BaseInitData(
            appLoadManager = appLoadManager,
            carouselMissions = carouselMissions,
            slotsTileData = slotsTileData,
            isCalvaRaEnabled = isBonusAvailable,
            treasureChestBundle = treasureChestBundle,
            dailyCashEnable = isSpecialDiscount
        )
}
