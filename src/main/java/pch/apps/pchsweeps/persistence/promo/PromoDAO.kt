/*
 * Declares promo lookups from the network, a one-slot cache of a looked-up promo, and storage for
 * optional deeplink data. The return types are concrete RxJava operator classes rather than Single
 * or Completable, so implementations must build exactly those operators. A promo is first stored
 * with cachePromo and later read back with consumeCachedPromo.
 */
package pch.apps.pchsweeps.persistence.promo

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableFromCallable
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchsweeps.mvp.model.promo.CheckPromoResponse
import okhttp3.ResponseBody
import retrofit2.Response

interface PromoDAO {

    fun getPromo(promoKey: String, gmt: String?, surveyId1: String?, tryPreLoginId: String?): SingleMap<Response<ResponseBody>, CheckPromoResponse>

    fun getPromoForGuest(promoKey: String, tryPreLoginId: String?): SingleMap<Response<ResponseBody>, CheckPromoResponse>

    fun cachePromo(sessionKey: String?, promoKey: String, checkPromoResponse: CheckPromoResponse): CompletableFromAction

    fun consumeCachedPromo(promoKey: String?): SingleMap<CheckPromoResponse, CheckPromoResponse>

    fun saveOptionalData(promoOptionalData: PromoOptionalData?): CompletableFromCallable

    fun getOptionalData(): SingleFromCallable<PromoOptionalData>

}
