/*
 * Contract for reading a pending guest sell-data flag as a Boolean.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell

import io.reactivex.internal.operators.single.SingleFlatMap

interface GetPendingGuestSellUserDataFlagUseCase {
    fun get(): SingleFlatMap<Boolean, Boolean>
}
