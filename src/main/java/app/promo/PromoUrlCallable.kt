/*
 * Deferred step that stamps a promo response with the asset base URL and the auto-login flag,
 * returning the same object.
 */
package app.promo

import java.util.concurrent.Callable
import pch.apps.pchsweeps.mvp.model.promo.CheckPromoResponse

internal class PromoUrlCallable(
    private val promoResponse: CheckPromoResponse,
    private val baseUrl: String,
    private val autoLoginFlag: Boolean?
) : Callable<CheckPromoResponse> {
    override fun call(): CheckPromoResponse {
        promoResponse.apply {
            setBaseUrlForAssets(baseUrl)
            // A null autoLoginFlag throws NullPointerException here.
            updateAutoLoginTriggered(autoLoginFlag!!)
        }

        return promoResponse
    }
}
