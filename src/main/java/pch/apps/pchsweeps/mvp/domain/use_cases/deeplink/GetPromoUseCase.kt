/*
 * Declares fetching the promo behind a deep link as an RxJava 1 Single, using the caller's
 * permission level and optional promo data.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.deeplink

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchsweeps.mvp.model.promo.CheckPromoResponse
import rx.Single

interface GetPromoUseCase {
    fun get(
        deepLink: String,
        promoKey: String,
        baseUrl: String,
        userType: UserTypePermission,
        promoOptionalData: PromoOptionalData?,
    ): Single<CheckPromoResponse>
}
