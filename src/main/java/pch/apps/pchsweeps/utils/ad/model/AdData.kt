/*
 * Holds one ad request's action, content path, ad type and interstitial flag. Equality compares
 * all four fields, and the hash mixes the same four, so equal instances can stand in for each
 * other as map keys or set members.
 */
package pch.apps.pchsweeps.utils.ad.model

import pch.apps.pchsweeps.controllers.AdServeController

class AdData(
    val action: String,
    val contentPath: String,
    val adType: AdServeController.AdType,
    val isInterstitial: Boolean
) {
    override fun toString(): String {
        return "AdData(isInterstitial=$isInterstitial, adType=$adType, action=$action, contentPath=$contentPath)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdData) return false
        if (isInterstitial != other.isInterstitial) return false
        if (adType != other.adType) return false
        if (action != other.action) return false
        if (contentPath != other.contentPath) return false

        return true
    }

    /**
     * The hash starts at 1 for an interstitial and 0 otherwise, then folds in each field with
     * multiplier 31, matching the fields equals checks.
     */
    override fun hashCode(): Int {
        var result = if (isInterstitial) 1 else 0
        result = 31 * result + adType.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + contentPath.hashCode()
        return result
    }

    /**
     * The placement an ad is shown under: the action that asked for it.
     */
    fun key(): String = action
}
