/*
 * Holds one ad verification: vendor, optional parameters string, JavaScript resources and
 * trackings. VastAd.omidVerifications selects verifications by checking their resources.
 */
package com.draratix.android.sdk.model.vast

/**
 * VAST AdVerification schema model
 */
class VastVerification(val vendor: String,
                       val verificationParameters: String?,
                       javascriptResources: ArrayList<VastJavaScriptResource>,
                       trackings: ArrayList<VastTracking>) {

    val javascriptResources: List<VastJavaScriptResource> = javascriptResources

    val trackings: List<VastTracking> = trackings
}
