/*
 * Carries a promo response's popup text, icon path and tokens. PromoTransaction reads these to
 * decide whether to show a popup and what it says.
 */
package pch.apps.pchsweeps.mvp.model.promo

import com.google.gson.annotations.SerializedName

data class TransactionData(

    @SerializedName(value = "CP_PROMO_BDY") val body: String? = null,
    @SerializedName(value = "CP_PROMO_HDR") val header: String? = null,
    @SerializedName(value = "tokens") val tokens: String? = null,
    @SerializedName(value = "CP_PROMO_BTN") val buttonLabel: String? = null,
    @SerializedName(value = "CP_PROMO_ICON") val icon: String? = null

) {

    /**
     * Icon and tokens are not checked, so a popup counts as present even when it has no icon.
     */
    fun hasPopUpAttached() = header != null && body != null && buttonLabel != null

    override fun toString(): String {
        return "TransactionData(" +
            "body=$body, " +
            "header=$header, " +
            "tokens=$tokens, " +
            "buttonLabel=$buttonLabel, " +
            "icon=$icon)"
    }
}
