/*
 * Holds a promo transaction that Gson fills from the "transactionType" and "responseData" JSON
 * keys. Its getters read through to the nested TransactionData and give null when it is absent,
 * and popUpIcon also needs setBaseUrlForAssets to be called first.
 */
package pch.apps.pchsweeps.mvp.model.promo

import com.google.gson.annotations.SerializedName

data class PromoTransaction(

    @SerializedName(value = "transactionType") private val transactionType: String? = null,
    @SerializedName(value = "responseData") private val responseData: TransactionData? = null

) {

    /**
     * Kept in the class body rather than the constructor, so it is left out of equals, hashCode,
     * copy and the custom toString.
     */
    private var baseUrl: String? = null

    val tokens: String?
        get() = responseData?.tokens

    fun hasPopUp() = responseData != null && responseData.hasPopUpAttached()

    val popUpBody: String?
        get() = responseData?.body

    val popUpHeader: String?
        get() = responseData?.header

    val popUpButtonLabel: String?
        get() = responseData?.buttonLabel

    // The icon path is relative, so it is only usable once a base URL for assets has been set
    val popUpIcon: String?
        get() =
            if (responseData != null && !baseUrl.isNullOrEmpty()) {
                // This is plain concatenation with no separator added, so base "a/" and icon
                // "b.png" give "a/b.png".
                baseUrl + responseData.icon
            } else {
                null
            }

    fun setBaseUrlForAssets(baseUrl: String) {
        this.baseUrl = baseUrl
    }

    override fun toString(): String {
        return "PromoTransaction(" +
            "transactionType=$transactionType, " +
            "responseData=$responseData)"
    }
}
