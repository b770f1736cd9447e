/*
 * Builds the InitResult for a resolved user permission. Guests get an immediate result with no
 * segments and no badge. Any other permission starts two io-thread loads, the available logins and
 * the VIP badge status for locationType, and zips them with the stored BaseInitData. Both paths
 * set fullAccess from canAccess.
 */
package pch.apps.pchsweeps.mvp.presenter.dashboard

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.internal.operators.observable.ObservableSingleSingle
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.vip.VipBadgeStatus
import pch.apps.pchsweeps.utils.ktx.toV2Observable
import pch.apps.pchsweeps.utils.ktx.toV2Single

internal class InitResultSingleMapper(
    private val baseInitData: DashboardPresenterImpl.BaseInitData,
    private val presenter: DashboardPresenterImpl,
    private val locationType: BaseLogService.CentralBusinessLocationType
) : (UserTypePermission) -> Single<DashboardPresenterImpl.InitResult> {

    override fun invoke(userType: UserTypePermission): Single<DashboardPresenterImpl.InitResult> {
        // Only GUEST short-circuits; every other permission value goes through the two remote
        // loads below.
        if (userType == UserTypePermission.GUEST) {
            // Guest: skip VIP status — emptyList segments, null vipBadgeStatus.
            return Single.just(
                DashboardPresenterImpl.InitResult(
                    appLoadManager = baseInitData.appLoadManager,
                    badge = null,
                    segments = emptyList(),
                    isCalvaRaEnabled = baseInitData.isCalvaRaEnabled,
                    carouselMissions = baseInitData.carouselMissions,
                    slotsTileData = baseInitData.slotsTileData,
                    fullAccess = presenter.mSessionService.canAccess(userType),
                    userTypePermission = userType,
                    lastTreasureChestCase = baseInitData.treasureChestBundle.treasureChestCase,
                    dailyCashEnable = baseInitData.dailyCashEnable
                )
            )
        }

        // Evaluated once here so the combiner receives a fixed value rather than re-checking the
        // session later.
        val hasPermission = presenter.mSessionService.canAccess(userType)

        // subscribeOn io on each source lets zip subscribe both off the caller's thread so they
        // can run concurrently.
        val segmentsSingle: Single<List<String>> =
            presenter.mSessionService.getAvailableLogins(locationType)
                .toV2Single()
                .subscribeOn(Schedulers.io())

        // With a null default, the VIP observable must emit exactly one item; if it is empty or
        // emits more than one, the Single fails.
        val vipStatusSingle: Single<VipBadgeStatus> =
            ObservableSingleSingle<VipBadgeStatus>(
                presenter.mVipService.getVipBadgeStatus(locationType)
                    .toV2Observable(), null
            ).subscribeOn(Schedulers.io())

        // zip emits once both sources succeed; if either fails, the whole Single fails and no
        // InitResult is produced.
        return Single.zip(segmentsSingle, vipStatusSingle,
            BiFunction(InitResultCombiner(
                baseInitData.appLoadManager,
                baseInitData.isCalvaRaEnabled,
                baseInitData.carouselMissions,
                baseInitData.slotsTileData,
                hasPermission,
                userType,
                baseInitData.treasureChestBundle.treasureChestCase,
                baseInitData.dailyCashEnable
            )))
    }
}
