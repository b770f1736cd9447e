/*
 * Holds the fields describing a visit event for session logging; every field is nullable, so
 * callers may leave any of them unset.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.session.model

import pch.apps.pchsweeps.mvp.domain.services.log.model.PromoProperties

data class VisitEventProperties(
    val userAttributionMediaSource: String?,
    val userAttributionCampaign: String?,
    val promoProperties: PromoProperties?,
    val isFirstOpen: Boolean?,
    val firstVisit: String?,
    val lastVisit: String?,
    val lifeTimeVisitsIncrement: Double?,
    val isRestore: Boolean?
)
