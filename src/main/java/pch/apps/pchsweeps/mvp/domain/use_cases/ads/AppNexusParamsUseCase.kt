/*
 * Declares the contract for building ad parameters for one ad unit as a deferred single result.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AppNexusParamsResult

interface AppNexusParamsUseCase {
    fun getAppNexusParams(adUnit: String?): SingleFlatMap<*, AppNexusParamsResult>
}
