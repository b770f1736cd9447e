/*
 * Contract deciding whether to request the pending modal, emitting true if it was requested.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.internal.operators.single.SingleFlatMap

interface CalvaRaTurnOnPendingModalUseCase {

    fun get(forceExpired: Boolean, shouldSkipPendingCheck: Boolean): SingleFlatMap<Boolean, Boolean>
}
