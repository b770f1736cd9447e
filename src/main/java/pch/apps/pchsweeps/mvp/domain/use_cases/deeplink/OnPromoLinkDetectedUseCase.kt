/*
 * Declares detection of a promo deep link in a Uri. It also defines a holder carrying the details
 * a promo fetch needs and a result type that reports success, auto-login need or failure.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.deeplink

import android.net.Uri
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import rx.Single

interface OnPromoLinkDetectedUseCase {

    /**
     * The fields match GetPromoUseCase.get's parameters, with gmt and token added.
     */
    data class PromoDeepLinkDetectedHolder(
        val deepLink: String,
        val promoKey: String,
        val gmt: String?,
        val baseUrl: String,
        val token: String?,
        val userType: UserTypePermission,
        val promoOptionalData: PromoOptionalData?,
    )

    data class PromoDeepLinkResult(
        val isSuccessful: Boolean,
        val isAutoLoginRequired: Boolean,
        val holder: PromoDeepLinkDetectedHolder?,
        val throwable: Throwable?,
        val gmt: String?,
    )

    fun detectPromoLink(
        uri: Uri,
        isPromo: Boolean,
        gmt: String?,
    ): Single<PromoDeepLinkResult>
}
