/*
 * Contract for logging a visit with attribution fields. All parameters except isNewUser and
 * promoPath default to null, so every call must supply those two.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session

import io.reactivex.Completable
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData

interface TrackUserVisitUseCase{
    fun trackVisit(source: String? = null, medium: String? = null, campaign: String? = null,
                   content: String? = null, term: String? = null, keyword: String? = null, network: Boolean? = null, isNewUser: Boolean,
                   promoOptionalData: PromoOptionalData? = null, promoPath: String?): Completable
}
