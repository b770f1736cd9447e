/*
 * Declares a lookup that maps app Data for a content path to a play store id string.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.cobranded_sweeps

import io.reactivex.internal.operators.single.SingleMap
import pch.apps.pchsweeps.mvp.domain.services.app_data.model.Data

interface GetPlayStoreIDForCobrandedSweepUseCase {
    fun getPlayStoreId(contentPath : String) : SingleMap<Data, String>
}
