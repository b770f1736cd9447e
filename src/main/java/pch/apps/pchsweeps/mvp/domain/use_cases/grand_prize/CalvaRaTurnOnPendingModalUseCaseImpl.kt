/*
 * Checks bonus readiness and, when ready or forced by either flag, requests the pending modal
 * before emitting true; otherwise it emits false.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService

class CalvaRaTurnOnPendingModalUseCaseImpl(
    val calvaRaService: CalvaRaService
) : CalvaRaTurnOnPendingModalUseCase {

    override fun get(forceExpired: Boolean, shouldSkipPendingCheck: Boolean): SingleFlatMap<Boolean, Boolean> {
        return SingleFlatMap(calvaRaService.isBonusReady()) { status: Boolean ->
            when {
                // Example: status false, forceExpired false and shouldSkipPendingCheck true still
                // call getPendingModal and emit true; isBonusReady is subscribed regardless of the
                // flags.
                status || forceExpired || shouldSkipPendingCheck ->
                    calvaRaService.getPendingModal().andThen(Single.just(true))

                else -> Single.just(false)
            }
        }
    }
}
