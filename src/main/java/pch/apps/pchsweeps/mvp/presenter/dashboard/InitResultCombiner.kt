/*
 * Holds the init values fixed when it is constructed. Each call takes a segment list and a VIP
 * badge status and builds one DashboardPresenterImpl.InitResult from them. InitResultSingleMapper
 * creates one per non-guest permission and uses it as its zip combiner.
 */
package pch.apps.pchsweeps.mvp.presenter.dashboard

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions
import pch.apps.pchsweeps.mvp.domain.services.slot_machines.SlotsTileData
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.TreasureChestCase
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.vip.VipBadgeStatus

/**
 * InitResultCombiner — `Function2<List<String>, VipBadgeStatus, InitResult>` used when
 * loading init data for a registered user to fold the segments + VIP status + upstream bundle into
 * an InitResult.
 */
internal class InitResultCombiner(
    private val appLoadManager: AppLoadManager,
    private val isDailyBonusAvailable: Boolean,
    private val carouselMissions: CarouselMissions,
    private val slotsTileData: SlotsTileData,
    private val permissionGranted: Boolean,
    private val accessPermission: UserTypePermission,
    private val treasureChestCase: TreasureChestCase,
    private val specialDiscountAvailable: Boolean
) : (List<String>, VipBadgeStatus) -> DashboardPresenterImpl.InitResult {
    /**
     * Arguments are passed by position: isDailyBonusAvailable fills isCalvaRaEnabled,
     * permissionGranted fills fullAccess, accessPermission fills userTypePermission,
     * treasureChestCase fills lastTreasureChestCase, and specialDiscountAvailable fills
     * dailyCashEnable, so reordering constructor parameters here mismatches values without a
     * compile error.
     */
    override fun invoke(
        segments: List<String>,
        vipStatus: VipBadgeStatus
    ): DashboardPresenterImpl.InitResult =
        DashboardPresenterImpl.InitResult(
            appLoadManager,
            vipStatus,
            segments,
            isDailyBonusAvailable,
            carouselMissions,
            slotsTileData,
            permissionGranted,
            accessPermission,
            treasureChestCase,
            specialDiscountAvailable
        )
}
