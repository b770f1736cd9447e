/*
 * Wraps a user permission in a Single that first settles the hub load event and then re-emits the
 * same permission unchanged. The next stage of the chain sees it only after logging finishes or is
 * skipped.
 */
package pch.apps.pchsweeps.mvp.presenter.dashboard

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableToSingle
import java.util.concurrent.Callable
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.utils.ktx.toV2Completable

internal class HubLoadPermissionMapper(
    private val presenter: DashboardPresenterImpl
) : (UserTypePermission) -> Single<UserTypePermission> {

    override fun invoke(userType: UserTypePermission): Single<UserTypePermission> {
        val hubLoadCompletable: Completable = if (!presenter.isDashboardQueueCheckingPending) {
            presenter.mHubLoadEventUseCase.logHubLoadEvent().toV2Completable()
        } else {
            // Defer the hub load event: only flag it and complete right away.
            presenter.isHubLoadPending = true
            CompletableEmpty.INSTANCE
        }
        // With the supplier set and a null fallback, the permission is emitted on completion,
        // while a logHubLoadEvent error fails the Single and emits no permission.
        return CompletableToSingle(hubLoadCompletable, Callable { userType }, null)
    }
}
