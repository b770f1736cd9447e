/*
 * Contract for reading both sell-user-data flags as a Single that recovers from errors.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell

import io.reactivex.internal.operators.single.SingleResumeNext
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.SellUserDataResult

interface GetSellUserDataFlagUseCase {
    fun get(): SingleResumeNext<SellUserDataResult>
}
