package com.draratix.android.sdk.om

import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.model.vast.VastAd
import com.draratix.android.sdk.model.vast.VastVerification
import com.draratix.android.sdk.tracking.VideoEventListener
import com.draratix.android.sdk.utility.DraraTixLog
import com.iab.omid.library.jungroup.adsession.a_2
import com.iab.omid.library.jungroup.adsession.b
import com.iab.omid.library.jungroup.adsession.d
import com.iab.omid.library.jungroup.adsession.e_2
import com.iab.omid.library.jungroup.adsession.j
import com.iab.omid.library.jungroup.adsession.k
import com.iab.omid.library.jungroup.d.c_2
import java.net.URL

/**
 * Provides access to the Open Measurement session
 */
internal class OmAdSession(
    private val omPartner: j,
    private val omJsContent: String,
    private val vastAd: VastAd,
    private val customReferenceData: String,
    private val threadAssert: ThreadAssert
) : OmAdSessionHandler {

    override val adSession: b?
        get() = adSessionDelegate

    private var adEvents: a_2? = null
    private var mediaEvents: com.iab.omid.library.jungroup.adsession.media.b? = null
    private var adSessionDelegate: b? = null

    /**
     * Only drops the session reference; events and media events stay assigned.
     */
    override fun releaseSession() {
        adSessionDelegate = null
    }

    fun createAdSession(verifications: ArrayList<*>): d? {
        var adSession: d? = null
        // An empty OM script yields no session and null is returned, before any verification is
        // read.
        if (omJsContent.isNotEmpty()) {
            val resources = ArrayList<k>()

            // The list is assumed to hold only VastVerification; any other element type fails with
            // a ClassCastException when it is read in the loop.
            @Suppress("UNCHECKED_CAST")
            (verifications as ArrayList<VastVerification>).forEach { verification ->
                verification.javascriptResources.forEach { resource ->
                    val parameters = verification.verificationParameters

                    // A verification resource that fails to convert, such as a malformed URL, is
                    // logged and skipped, so one bad entry leaves the other resources in the
                    // session.
                    try {
                        // With parameters present, the vendor, URL and parameters all go into the
                        // resource; without them, only the URL is kept.
                        val verificationResource = if (parameters != null) {
                            val vendor = verification.vendor
                            val url = URL(resource.url)
                            c_2.a(vendor, "VendorKey is null or empty")
                            c_2.a(url, "ResourceURL is null")
                            c_2.a(parameters, "VerificationParameters is null or empty")
                            k(vendor, url, parameters)
                        } else {
                            val url = URL(resource.url)
                            c_2.a(url, "ResourceURL is null")
                            k(null, url, null)
                        }
                        resources.add(verificationResource)
                    } catch (e: Exception) {
                        DraraTixLog.e("${e.localizedMessage}Error converting vast AdVerification to OM VerificationScriptResource - ")
                    }
                }
            }

            c_2.a(omPartner, "Partner is null")
            // Cast selects the plain null check instead of the null-or-empty check
            c_2.a(omJsContent as Any, "OM SDK JS script content is null")
            c_2.a(resources, "VerificationScriptResources is null")
            // Reference data longer than 256 characters throws here, outside the per-resource
            // catch, so it reaches the caller instead of yielding null.
            if (customReferenceData.length > 256) {
                throw IllegalArgumentException("CustomReferenceData is greater than 256 characters")
            }
            adSession = d(
                omPartner,
                null,
                omJsContent,
                resources,
                null,
                customReferenceData,
                e_2.NATIVE
            )
        }
        return adSession
    }

    override fun createMediaEventTracker(duration: Float): VideoEventListener {
        // Falls back to a tracker that publishes nothing while no media events are set.
        return this.mediaEvents?.let { MediaEventTracker(mediaEvents = it, duration = duration) }
            ?: NoOpMediaEventTracker()
    }
}
