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
     * The permission read from the session is handed to the next stage.
     */
    override fun invoke(baseInitData: DashboardPresenterImpl.BaseInitData): Observable<DashboardPresenterImpl.InitResult> {
        // The session read (email and gmt, or gmt alone) is picked from the constructor flag.
        val tileSingle = if (useRegisteredPath) {
            presenter.mSessionService.userTypePermission.toV2Single()
        } else {
            presenter.mSessionService.userPermissions.toV2Single()
        }
        // HubLoadPermissionMapper: fires the hub load event (unless deferred), then passes the permission on
        val permissionSingle = SingleFlatMap(tileSingle, Function(HubLoadPermissionMapper(presenter)))
        // InitResultSingleMapper: conditionally loads segments + VIP status
        return SingleFlatMap(permissionSingle, Function(InitResultSingleMapper(baseInitData, presenter, locationType)))
            .toObservable()
    }
}
