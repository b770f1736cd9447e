/*
 * Contract for a check that emits, per the user's credentials, whether the bonus is enabled.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials

interface CalvaRaCheckBonusStatusUseCase {
    fun check(): SingleFlatMap<UserCredentials, Boolean>
}
