/*
 * Holds the source, campaign, promo and sign-in details of one visit as an immutable value.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.splash.model

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData

/**
 * Callers must pass isRecognizedUser and installTime, though installTime may be null. Every other
 * field defaults to null or false, so unset details read as absent.
 */
data class VisitEventInfo(
    val originalSource: String? = null,
    val originalSourceCampaign: String? = null,
    val promoKey: String? = null,
    val userAttributionPromoFound: Boolean = false,
    val promoSSO: Boolean = false,
    val promoContent: String? = null,
    val promoMediaSource: String? = null,
    val promoCampaignCode: String? = null,
    val errorDuringSSOSignIn: Throwable? = null,
    val isRecognizedUser: Boolean,
    val installTime: String?,
    val userCredentials: UserCredentials? = null,
    val promoOptionalData: PromoOptionalData? = null
)
