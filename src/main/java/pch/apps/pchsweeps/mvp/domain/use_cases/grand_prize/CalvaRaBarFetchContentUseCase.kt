/*
 * Declares one-shot fetching of the bar's entry info.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaEntryInfo

interface CalvaRaBarFetchContentUseCase {

    /**
     * True makes the shown implementation refresh rather than sync.
     */
    fun fetch(
            refreshFromApi: Boolean
    ): SingleFlatMap<Unit, CalvaRaEntryInfo>

}
