/*
 * Holds a user's attribution details as one immutable value, where every field except
 * wasSSOCookieFound is nullable.
 */
package pch.apps.pchsweeps.mvp.domain.services.analytics.model

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData

/**
 * Only installTime and wasSSOCookieFound lack defaults, so every construction must pass them, even
 * though installTime may be null.
 */
data class UserAttributionResult(
        val originalSource: String? = null,
        val originalSourceCampaign: String? = null,
        val ssoPromo: String? = null,
        val ssoCookie: String? = null,
        val installTime: String?,
        val wasSSOCookieFound: Boolean,
        val promoOptionalData: PromoOptionalData? = null,
        val tid: String? = null,
        val userCredentials: UserCredentials? = null)
