/*
 * Contract for one call, get, that emits a single String asynchronously.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Single

interface CalvaRaGetAdBonusPathUseCase {
    fun get(): Single<String>
}
