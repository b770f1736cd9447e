package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.internal.operators.single.SingleFlatMap

interface CalvaRaOnEntriesEarnedUseCase {

    /**
     * The caller gets the concrete flat-mapped Single for the given path.
     */
    fun onEntriesEarned(path: String): SingleFlatMap<*, *>

}
