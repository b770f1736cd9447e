/*
 * Contract for one call, get, that emits a single Boolean asynchronously.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Single

interface CalvaRaGetPendingModalUseCase {
    fun get(): Single<Boolean>
}
