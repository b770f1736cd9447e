/*
 * Models one VAST ad and builds it from JSON. VastAdParser.parse reads the required "Ad" object
 * and turns its impressions, linear creative, viewable impressions and verifications into lists
 * and model objects, then passes them to the constructor. Optional sections that are missing
 * become empty lists or default values. The click and OMID getters work on the stored linear and
 * verifications and compute a new result on every access, so each read reflects the current
 * contents of the lists passed in.
 */
package com.draratix.android.sdk.model.vast

import com.draratix.android.sdk.utility.JsonHelper
import org.json.JSONObject

/**
 * VAST Ad schema model
 */
class VastAd(
    impressions: ArrayList<VastImpression>,
    val linear: VastLinear,
    viewableImpressions: ArrayList<VastViewableImpression>,
    adVerifications: ArrayList<VastVerification>
) {
    /**
     * The val is typed as List so readers see no mutators, but it refers to the same ArrayList
     * passed in, so changes made through that ArrayList still show here.
     */
    val impressions: List<VastImpression> = impressions

    val viewableImpressions: List<VastViewableImpression> = viewableImpressions

    val adVerifications: List<VastVerification> = adVerifications

    /**
     * The first non-blank click-through url, or null if there is none
     */
    val clickThroughUrl: String?
        get() = linear.videoClicks.firstOrNull { it.type == "ClickThrough" && it.url.isNotBlank() }?.url

    /**
     * Static click tracking urls
     */
    val clickTrackingUrls: ArrayList<String>
        get() {
            // A new list is built on every read, in videoClicks order, with duplicates kept. For
            // example, clicks [ClickTracking "a", ClickThrough "b", ClickTracking " "] give ["a"],
            // because the blank url is dropped.
            val urls = ArrayList<String>()
            linear.videoClicks.filter { it.type == "ClickTracking" && it.url.isNotBlank() }.forEach {
                urls.add(it.url)
            }
            return urls
        }

    /**
     * The verifications that have a javascript resource for Open Measurement
     */
    val omidVerifications: ArrayList<VastVerification>
        get() = adVerifications.filterTo(ArrayList<VastVerification>()) {
            // A verification is kept if at least one resource has a non-empty url, apiFramework
            // exactly "omid" (case-sensitive) and browserOptional true. A resource with an empty
            // url is rejected even when both other conditions hold. A verification with no
            // resources is never kept.
            it.javascriptResources
                .any { res -> if (res.url.isNullOrEmpty()) false else ((res.apiFramework == "omid" && res.browserOptional)) }
        }

    /**
     *  Parses the JSON into a VastAd and null safety checks all the values
     */
    object VastAdParser {
        /**
         * Returns a populated VastAd from the corresponding
         * JSONObject
         */
        fun parse(root: JSONObject): VastAd {
            // getJSONObject throws JSONException if "Ad" is missing or is not an object, so the
            // whole parse fails. The missing sections below do not cause a failure.
            with (root.getJSONObject("Ad")) {
                val impressionJsonArray = this.optJSONArray("Impressions")
                val impressions = ArrayList<VastImpression>()
                // If "Impressions" is missing or is not an array, the list stays empty. Each
                // element must be an object with a "value" entry, or getJSONObject or getString
                // throws.
                if ((null != impressionJsonArray)) {
                    for (i in 0 until impressionJsonArray.length()) {
                        val impression = impressionJsonArray.getJSONObject(i)
                        impressions.add(VastImpression(impression.getString("value")))
                    }
                }

                // opt returns null when "Linear" is absent, which selects the default linear
                // below. If it is present but not an object, the cast throws ClassCastException. A
                // missing Duration or skipoffset reads as 0.
                val linear = this.opt("Linear")
                val vastLinear =
                    if (linear != null) {
                        val duration = (linear as JSONObject).optLong("Duration")
                        val skipOffset = linear.optLong("skipoffset")
                        val mediaFileObj = linear.opt("MediaFile")
                        var vastMediaFile: VastMediaFile? = null
                        if (null != mediaFileObj) {
                            with(mediaFileObj as JSONObject) {
                                val url = this.optString("value")
                                val type = this.optString("type")
                                val width = this.optLong("width")
                                val height = this.optLong("height")

                                vastMediaFile = VastMediaFile(url, type)
                            }
                        }
                        // If no MediaFile object was found, an empty default media file is used.
                        // Inside this block, `this` is that media file, and it is handed to the
                        // VastLinear constructor.
                        with(vastMediaFile ?: VastMediaFile()) {
                            val trackings = ArrayList<VastTracking>()
                            val trackingJsonArray = linear.optJSONArray("Trackings")
                            if (null != trackingJsonArray) {
                                for (i in 0 until trackingJsonArray.length()) {
                                    val tracking = trackingJsonArray.getJSONObject(i)
                                    val url = tracking.optString("value")
                                    val event = tracking.optString("event")
                                    // A tracking without an "offset" entry gets 0.
                                    val offset = tracking.optLong("offset")
                                    trackings.add(VastTracking(url, event, offset))
                                }
                            }
                            val videoClicks = ArrayList<VastVideoClick>()
                            val videoClicksJsonArray = linear.optJSONArray("VideoClicks")
                            if (null != videoClicksJsonArray) {
                                for (i in 0 until videoClicksJsonArray.length()) {
                                    val videoClick = videoClicksJsonArray.getJSONObject(i)
                                    // The click's "name" becomes its type. clickThroughUrl and
                                    // clickTrackingUrls match this value exactly against
                                    // "ClickThrough" and "ClickTracking".
                                    val type = videoClick.optString("name")
                                    val url = videoClick.optString("value")
                                    videoClicks.add(VastVideoClick(type, url))
                                }
                            }

                            VastLinear(
                                duration,
                                skipOffset,
                                this,
                                trackings,
                                videoClicks
                            )
                        }
                    } else {
                        // Without a Linear section, duration and skip offset are 0 and both lists
                        // are empty. As a result, clickThroughUrl is null and clickTrackingUrls is
                        // empty.
                        VastLinear(
                            0,
                            0,
                            VastMediaFile(),
                            ArrayList(),
                            ArrayList()
                        )
                    }

                val viewableImpressions = ArrayList<VastViewableImpression>()
                // This key is read in the singular, unlike "Impressions". If its value is not an
                // array, optJSONArray returns null and the section is skipped.
                val viewableImpressionJsonArray = this.optJSONArray("ViewableImpression")
                if (null != viewableImpressionJsonArray) {
                    for (i in 0 until viewableImpressionJsonArray.length()) {
                        val viewableImpression = viewableImpressionJsonArray.getJSONObject(i)
                        val type = viewableImpression.optString("name")
                        val url = viewableImpression.optString("value")
                        viewableImpressions.add(VastViewableImpression(type, url))
                    }
                }
                val adVerifications = ArrayList<VastVerification>()
                val adVerificationsJsonArray = this.optJSONArray("AdVerifications")
                if (null != adVerificationsJsonArray) {
                    for (i in 0 until adVerificationsJsonArray.length()) {
                        val verification = adVerificationsJsonArray.getJSONObject(i)
                        val vendor = verification.optString("vendor")
                        val javaScriptResources = ArrayList<VastJavaScriptResource>()
                        // Resource and tracking arrays are parsed for each verification. A missing
                        // array gives an empty list, so that verification never qualifies for
                        // omidVerifications.
                        var javaScriptResourcesJSONArray = verification.optJSONArray("JavaScriptResources")
                        if (null != javaScriptResourcesJSONArray) {
                            for (j in 0 until javaScriptResourcesJSONArray.length()) {
                                val javaScriptResource = javaScriptResourcesJSONArray.getJSONObject(j)
                                val url = javaScriptResource.optString("value")
                                val apiFramework = javaScriptResource.optString("apiFramework")
                                val browserOptional = javaScriptResource.optBoolean("browserOptional")
                                javaScriptResources.add(VastJavaScriptResource(url, apiFramework, browserOptional))
                            }
                        }
                        val trackings = ArrayList<VastTracking>()
                        val trackingJSONArray = verification.optJSONArray("Trackings")
                        if (null != trackingJSONArray) {
                            for (j in 0 until trackingJSONArray.length()) {
                                val tracking = trackingJSONArray.getJSONObject(j)
                                val url = tracking.optString("value")
                                val event = tracking.optString("event")
                                val offset = tracking.optLong("offset")
                                trackings.add(VastTracking(url, event, offset))
                            }
                        }
                        // The parameters string is taken from the "value" entry only when
                        // VerificationParameters is an object. Otherwise it stays null.
                        val verificationParams = verification.optJSONObject("VerificationParameters")
                        var verificationParameters: String? = null
                        if (null != verificationParams) {
                            verificationParameters = JsonHelper.getString(verificationParams, "value")
                        }
                        adVerifications.add(VastVerification(vendor,
                            verificationParameters,
                            javaScriptResources, trackings))
                    }
                }
                // The mutable lists built above are passed directly to the constructor, which
                // exposes them as read-only Lists.
                return VastAd(
                    impressions,
                    vastLinear,
                    viewableImpressions,
                    adVerifications
                )
            }
        }
    }
}
