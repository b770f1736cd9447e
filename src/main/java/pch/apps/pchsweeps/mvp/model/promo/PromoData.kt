/*
 * Gson target for promo attribution, holding a media source and campaign code string.
 */
package pch.apps.pchsweeps.mvp.model.promo

import com.google.gson.annotations.SerializedName

data class PromoData constructor(
        @SerializedName("mediaSource") val mediaSource: String,
        @SerializedName("campaignCode") val campaignCode: String)
