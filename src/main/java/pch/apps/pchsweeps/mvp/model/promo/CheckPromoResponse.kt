/*
 * Gson fills this promo check reply from its JSON keys, and isInvalid, promoKey and
 * autoLoginTriggered carry no SerializedName, so they are matched by their own field names. The
 * activities and transactions lists hold PromoActivity and PromoTransaction items. After parsing,
 * callers can change errorCode, promoKey and autoLoginTriggered through the update methods and
 * push a base URL into each transaction.
 */
package pch.apps.pchsweeps.mvp.model.promo

import com.google.gson.annotations.SerializedName

/***
 * Response that carries promo activities and transactions.
 * errorCode, activities, transactions and isInvalid have non-null defaults.
 */
data class CheckPromoResponse constructor(
        @field:SerializedName("errorCode") var errorCode: Int = 0,
        @field:SerializedName("errorDescription") val errorDescription: String? = null,
        @field:SerializedName("launchActivities") val activities: MutableList<PromoActivity> = mutableListOf(),
        @field:SerializedName("transactions") val transactions: MutableList<PromoTransaction> = mutableListOf(),
        @field:SerializedName("promodata") val promoData: PromoData? = null,
        val isInvalid: Boolean = false,
        var promoKey: String = "",
        var autoLoginTriggered: Boolean = false) {

  /**
   * Named values for errorCode.
   */
  companion object {
    const val ERROR_GMT_MISSING = 100
    const val ERROR_VALIDATION = 101
    const val ERROR_INVALID_PROMO = 201
    const val ERROR_UPGRADE_TO_MINIREG = 206
  }

  /**
   * Sends the same base URL to every transaction, and leaves the activities list untouched.
   */
  fun setBaseUrlForAssets(baseUrl: String) {
    transactions.forEach { it.setBaseUrlForAssets(baseUrl) }
  }

  fun updateAutoLoginTriggered(autoLoginTriggered: Boolean) {
    this.autoLoginTriggered = autoLoginTriggered
  }

  fun updateErrorCode(errorCode: Int) {
    this.errorCode = errorCode
  }

  fun updatePromoKey(newVal: String) {
    this.promoKey = newVal
  }
}
