/*
 * Lets one untyped function or value serve as an RxJava 1 Func2 or Func1: kind 0 casts it to a
 * function building CarouselsHolder, other kinds to one building SessionHolder.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.deeplink

import rx.functions.Func1
import rx.functions.Func2

class RxFuncAdapter(private val function: Any, val kind: Int) : Func2<Any?, Any?, Any?>, Func1<Throwable, OnPromoLinkDetectedUseCase.PromoDeepLinkResult> {
   override fun call(p1: Any?, p2: Any?): Any? =
      when (kind) {
         0 -> @Suppress("UNCHECKED_CAST") (function as (Any?, Any?) -> ValidatePromoActivityUseCaseImpl.CarouselsHolder)(p1, p2)
         else ->{
            @Suppress("UNCHECKED_CAST") (function as (Any?, Any?) -> ValidatePromoActivityUseCaseImpl.SessionHolder)(p1, p2)
         }
      }

   override fun call(err: Throwable?): OnPromoLinkDetectedUseCase.PromoDeepLinkResult {
      // Here function must be an ExtractedPromoData; the failed result keeps its auto-login flag
      // and the error.
      val promoData = function as PromoUtils.ExtractedPromoData
      return OnPromoLinkDetectedUseCase.PromoDeepLinkResult(false, promoData.isAutoLoginRequired, null, err, null)
   }
}
