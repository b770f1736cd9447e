/*
 * Describes one app offer, and all six of its fields are required and non-null.
 */
package pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.model

data class AppOffer(
    val offerName: String,
    val instructions: String,
    val img: String,
    val downloadLink: String,
    val offerId: String,
    val appStoreId: String
)
