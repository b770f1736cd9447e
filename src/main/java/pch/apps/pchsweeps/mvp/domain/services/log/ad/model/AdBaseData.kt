/*
 * Holds the base ad fields every ad event starts from; adNetwork and revenue default to null.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.ad.model

import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService

data class AdBaseData(
    val adType: AdLogService.AdType,
    val adProvider: AdLogService.AdProvider,
    val placementId: String,
    val adNetwork: String? = null,
    val revenue: Double? = null
)
