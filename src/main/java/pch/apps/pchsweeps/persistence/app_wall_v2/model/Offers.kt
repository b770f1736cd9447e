/*
 * Gson wrapper that maps the JSON campaigns array onto a list of offers.
 */
package pch.apps.pchsweeps.persistence.app_wall_v2.model

import com.google.gson.annotations.SerializedName

data class Offers(@SerializedName("campaigns") val offers: List<Offer>) {

}
