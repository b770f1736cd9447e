/*
 * Immutable pair of nullable strings holding an original source and campaign.
 */
package pch.apps.pchsweeps.persistence.user_details.model

data class UserSource(
    val originalSource: String?,
    val originalCampaign: String?
)
