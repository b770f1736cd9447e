/*
 * Every promo field is nullable and the optional data defaults to null; as a data class, instances
 * compare by value.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.model

import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData

data class PromoProperties(val promoMediaSource: String?,
                           val promoCampaignCode: String?,
                           val promoKey: String?,
                           val promoContent: String?,
                           val promoOptionalData: PromoOptionalData? = null)
