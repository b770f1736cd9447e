package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.internal.operators.single.SingleFlatMap

/**
 * Emits the pending grand prize bonus result.
 */
interface GetCalvaRaPendingBonusResultUseCase {
    fun get(): SingleFlatMap<*, *>
}
