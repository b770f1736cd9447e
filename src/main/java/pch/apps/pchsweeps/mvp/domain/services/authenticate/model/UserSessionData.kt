/*
 * Bundles session values and nests PersonalUserSessionProperties. Only originalMediaSource,
 * originalCampaign and segments may be null.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate.model

data class UserSessionData(
        val gmt: String,
        val oat: String,
        val subscriptions: String,
        val regLevel: String,
        val sellUserData: Boolean,
        val originalMediaSource: String?,
        val originalCampaign: String?,
        val personalUserData: PersonalUserSessionProperties,
        val segments: List<String>?
)
