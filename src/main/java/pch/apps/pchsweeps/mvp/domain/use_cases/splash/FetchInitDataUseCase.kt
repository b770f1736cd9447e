/*
 * Declares how startup InitData is loaded for an optional path; the result is typed as the
 * concrete flat-map from a business location type.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.splash

import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.splash.model.InitData

interface FetchInitDataUseCase {
    fun fetchInitData(path: String?, checkForbidden: Boolean): SingleFlatMap<BaseLogService.CentralBusinessLocationType, InitData>
}
