/*
 * Declares a winners use case whose get() returns an untyped SingleFlatMap.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.internal.operators.single.SingleFlatMap

interface GetCalvaRaWinnersUseCase {
    fun get(): SingleFlatMap<*, *>
}
