/*
 * Turns a tracking token and promo data into string tracking parameters, keeping only the values
 * that are present.
 */
package pch.apps.pchsweeps.mvp.domain.services.log

import java.util.HashMap

import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData

interface LogServiceUtils {

    /**
     * Returns a new map on each call with a key only for each set value, so with an empty token
     * and only campaignID set the result holds just EmailCampaignId.
     */
    fun buildTrackingParams(trackingToken: String, promoOptionalData: PromoOptionalData): HashMap<String, String> {
        val trackingParamsHashMap = HashMap<String, String>()

        if (trackingToken.isNotEmpty())
            trackingParamsHashMap["TrackingToken"] = trackingToken
        // Each null field is left out rather than stored as an empty value.
        promoOptionalData.foreignSource?.let {
            trackingParamsHashMap["ForeignSource"] = it
        }
        promoOptionalData.edID?.let {
            trackingParamsHashMap["EmailVendorId"] = it
        }
        promoOptionalData.pkgID?.let {
            trackingParamsHashMap["EmailPackageId"] = it
        }
        promoOptionalData.modID?.let {
            trackingParamsHashMap["EmailModuleId"] = it
        }
        promoOptionalData.campaignID?.let {
            trackingParamsHashMap["EmailCampaignId"] = it
        }
        promoOptionalData.messageID?.let {
            trackingParamsHashMap["EmailMessageId"] = it
        }

        return trackingParamsHashMap
    }
}
