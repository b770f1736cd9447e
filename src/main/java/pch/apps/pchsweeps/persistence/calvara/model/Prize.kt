/*
 * Describes one prize as read from JSON. It holds its name, value, band text, detail and two image
 * references.
 */
package pch.apps.pchsweeps.persistence.calvara.model

import com.google.gson.annotations.SerializedName

/**
 * prizeIsCash is an Int read as-is, not a Boolean. The keys prize_image and prize_icon fill
 * prizeMainImage and prizeThumbnail.
 */
data class Prize (
    @SerializedName("prize_band_text") val prizeBandText: String?,
    @SerializedName("prize_detail") val prizeDetail: String?,
    @SerializedName("prize_is_cash") val prizeIsCash: Int,
    @SerializedName("prize_image")val prizeMainImage: String?,
    @SerializedName("prize_name") val prizeName: String,
    @SerializedName("prize_icon") val prizeThumbnail: String?,
    @SerializedName("prize_value") val prizeValue: String?

) {
}
