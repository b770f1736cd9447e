/*
 * Declares checking a possibly null bonus promo code, with result types left open.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.internal.operators.single.SingleFlatMap

interface CalvaRaCheckBonusPromoUseCase {

    fun checkBonusPromo(promoCode: String?): SingleFlatMap<*, *>

}
