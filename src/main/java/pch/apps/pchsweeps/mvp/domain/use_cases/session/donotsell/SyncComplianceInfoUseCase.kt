/*
 * Declares a compliance sync whose outcome is a single SyncResult.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.SyncResult

interface SyncComplianceInfoUseCase {

    fun sync(): Single<SyncResult>

}
