/*
 * Gson-filled description of a won prize, with every field nullable so absent JSON keys stay null.
 * It nests ClaimInformation and PrizeType, and carries a claim code both directly and inside
 * claimInformation.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.prize

import com.google.gson.annotations.SerializedName

class Prize {
    @SerializedName("claimCode")
    var claimCode: String? = null

    @SerializedName("claimInformation")
    var claimInformation: ClaimInformation? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("dollarValue")
    var dollarValue: Int? = null

    /**
     * Typed as Any?, like timeWon, so Gson stores whatever JSON type arrives, such as a Double for
     * a number.
     */
    @SerializedName("id")
    var id: Any? = null

    @SerializedName("imageUrlPhone")
    var imageUrlPhone: String? = null

    @SerializedName("imageUrlTablet")
    var imageUrlTablet: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("prizeType")
    var prizeType: PrizeType? = null

    @SerializedName("prizeValue")
    var prizeValue: Int? = null

    @SerializedName("redeemUrl")
    var redeemUrl: String? = null

    @SerializedName("timeWon")
    var timeWon: Any? = null
}
