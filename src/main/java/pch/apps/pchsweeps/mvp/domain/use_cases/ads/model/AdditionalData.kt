/*
 * Groups a BaseLogService.CentralBusinessLocationType, a tracking token and promo optional data
 * into one immutable value.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads.model

import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData

data class AdditionalData(
    val cbl: BaseLogService.CentralBusinessLocationType,
    val trackingToken: String,
    val promoOptionalData: PromoOptionalData
)
