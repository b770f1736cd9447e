package pch.apps.pchsweeps.mvp.presenter.dashboard

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.utils.ktx.toV2Single

/**
 * Stage 2: Map base data, resolve permission, conditionally load segments + VIP status.
 */
internal class BaseInitDataMapper(
    private val useRegisteredPath: Boolean,
    private val presenter: DashboardPresenterImpl,
    private val locationType: BaseLogService.CentralBusinessLocationType
) : (DashboardPresenterImpl.BaseInitData) -> Observable<DashboardPresenterImpl.InitResult> {

    /**
     * Tile data is fetched only for its completion and order: its value is discarded by the next
     * stage, which reads the permission from the session instead.
     */
    override fun invoke(baseInitData: DashboardPresenterImpl.BaseInitData): Observable<DashboardPresenterImpl.InitResult> {
        // The registered or guest tile endpoint is picked from the constructor flag, not from the
        // permission resolved later.
        val tileSingle = if (useRegisteredPath) {
            presenter.mSessionService.getRegisteredSlotsTileData().toV2Single()
        } else {
            presenter.mSessionService.getGuestSlotsTileData().toV2Single()
        }
        // HubLoadPermissionMapper: fires the hub load event (unless deferred), then passes the permission on
        val permissionSingle = SingleFlatMap(tileSingle, Function(HubLoadPermissionMapper(presenter)))
        // InitResultSingleMapper: conditionally loads segments + VIP status
        return SingleFlatMap(permissionSingle, Function(InitResultSingleMapper(baseInitData, presenter, locationType)))
            .toObservable()
    }
}
