/*
 * Gson-mapped offer whose fields come from snake_case JSON keys; its natural order puts offers
 * with higher app value first.
 */
package pch.apps.pchsweeps.persistence.app_wall_v2.model

import com.google.gson.annotations.SerializedName

data class Offer(@SerializedName("offer_name") val offerName: String,
                 @SerializedName("app_store_id") val appStoreID: String,
                 @SerializedName("offer_id") val offerId: String,
                 @SerializedName("instructions") val instructions: String,
                 @SerializedName("download_link") val link: String,
                 @SerializedName("app_value") val appValue: Int,
                 @SerializedName("image") val image: String) : Comparable<Offer> {
    /**
     * Comparing other against this reverses the order: for values 5 and 3, the 5 offer gets
     * 3.compareTo(5) = -1, so it sorts first.
     */
    override fun compareTo(other: Offer): Int {
        return other.appValue.compareTo(appValue)
    }
}
