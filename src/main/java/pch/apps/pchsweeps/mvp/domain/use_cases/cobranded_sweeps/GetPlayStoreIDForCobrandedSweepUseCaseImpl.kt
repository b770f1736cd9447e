/*
 * Reads the PLAYSTORE_ID property for a content path through AppDataService, turns it into an
 * io.reactivex Single with toSingle and toV2Single, and maps the resulting Data to a string.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.cobranded_sweeps

import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.app_data.model.Data
import pch.apps.pchsweeps.utils.ktx.toV2Single

class GetPlayStoreIDForCobrandedSweepUseCaseImpl constructor(
      private val appDataService: AppDataService
) : GetPlayStoreIDForCobrandedSweepUseCase {

    override fun getPlayStoreId(contentPath: String): SingleMap<Data, String> {
        return SingleMap<Data, String>(appDataService.observeProperty( contentPath, AppDataService.ContentPathProperties.PLAYSTORE_ID).toSingle().toV2Single(), Function<Data, String> {
            // A null value becomes the empty string, and any non-null value goes through toString.
            it.value?.let { str -> return@Function str.toString() }?: run{ return@Function "" }
        })
    }

}
