/*
 * Declares promo lookups: promo optional data as an RxJava 2 Single, plus reading a cached promo,
 * querying by key, and querying then caching a promo check response, each as an RxJava 1
 * rx.Single.
 */
package pch.apps.pchsweeps.mvp.domain.services.promo

import io.reactivex.Single

import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchsweeps.mvp.model.promo.CheckPromoResponse

interface PromoService {
    fun getOptionalData() :  Single<PromoOptionalData>
    fun getPromo(cacheKey: String?) : rx.Single<CheckPromoResponse>
    fun getPromoWithKey(promoType: String?, promoKey: String, sessionId: String?, userId: String?) : rx.Single<CheckPromoResponse>
    fun getAndCachePromo(cacheType: String?, promoKey: String, sessionId: String?, userId: String?) : rx.Single<CheckPromoResponse>
}
