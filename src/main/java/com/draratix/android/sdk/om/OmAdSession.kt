/*
 * Builds an OM ad session context of NATIVE type from the partner, the OM JS content, VAST
 * verification resources and custom reference data. It also serves the session-related operations
 * of OmAdSessionHandler. Playback tracking is handed to a MediaEventTracker wrapping mediaEvents,
 * or to a no-op listener when mediaEvents is null. Finishing and friendly-obstruction changes are
 * delegated to OmAdSessionHandler.OmSessionDefaults. Obstruction clearing reads the current
 * session directly.
 */
package com.draratix.android.sdk.om

import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.model.vast.VastAd
import com.draratix.android.sdk.model.vast.VastVerification
import com.draratix.android.sdk.tracking.VideoEventListener
import com.draratix.android.sdk.utility.DraraTixLog
import android.view.View
import com.iab.omid.library.jungroup.adsession.AdEvents
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.AdSessionContext
import com.iab.omid.library.jungroup.adsession.AdSessionContextType
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.jungroup.adsession.Partner
import com.iab.omid.library.jungroup.adsession.VerificationScriptResource
import com.iab.omid.library.jungroup.adsession.l
import com.iab.omid.library.jungroup.d.c_2
import java.net.URL

/**
 * Provides access to the Open Measurement session
 */
internal class OmAdSession(
    private val omPartner: Partner,
    private val omJsContent: String,
    private val vastAd: VastAd,
    private val customReferenceData: String,
    private val threadAssert: ThreadAssert
) : OmAdSessionHandler {

    /**
     * Returns adSessionDelegate. After clearAdSession it is null, and clearObstructions then does
     * nothing.
     */
    override fun getAdSession(): AdSession? = adSessionDelegate

    private var adEvents: AdEvents? = null
    private var mediaEvents: com.iab.omid.library.jungroup.adsession.media.b? = null
    private var adSessionDelegate: AdSession? = null

    override fun clearAdSession() {
        adSessionDelegate = null
    }

    fun createAdSession(verifications: ArrayList<*>): AdSessionContext? {
        var adSession: AdSessionContext? = null
        // When the OM JS content is empty, no context is built and null is returned.
        if (omJsContent.isNotEmpty()) {
            val resources = ArrayList<VerificationScriptResource>()

            @Suppress("UNCHECKED_CAST")
            (verifications as ArrayList<VastVerification>).forEach { verification ->
                verification.javascriptResources.forEach { resource ->
                    val parameters = verification.verificationParameters

                    // The try wraps a single resource, so a malformed URL or a failed check is
                    // logged and only that resource is dropped. The remaining resources still go
                    // into the list.
                    try {
                        // A verification with parameters yields a resource carrying vendor, URL
                        // and parameters. Without parameters only the URL is used, and the vendor
                        // is not read.
                        val verificationResource = if (parameters != null) {
                            val vendor = verification.vendor
                            val url = URL(resource.url)
                            c_2.a(vendor, "VendorKey is null or empty")
                            c_2.a(url, "ResourceURL is null")
                            c_2.a(parameters, "VerificationParameters is null or empty")
                            VerificationScriptResource.createVerificationScriptResourceWithParameters(vendor, url, parameters)
                        } else {
                            val url = URL(resource.url)
                            c_2.a(url, "ResourceURL is null")
                            VerificationScriptResource.createVerificationScriptResourceWithoutParameters(url)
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
            // This limit is not caught here and reaches the caller. For example, 257 characters
            // throws, while 256 passes.
            if (customReferenceData.length > 256) {
                throw IllegalArgumentException("CustomReferenceData is greater than 256 characters")
            }
            // The context always gets the NATIVE type and every resource that converted. This can
            // be an empty list if every conversion failed.
            adSession = AdSessionContext(
                omPartner,
                null,
                omJsContent,
                resources,
                null,
                customReferenceData,
                AdSessionContextType.NATIVE
            )
        }
        return adSession
    }

    override fun createTrackingEvents(duration: Float): VideoEventListener {
        // Without media events, a no-op listener from OmController is returned, so playback
        // callbacks report nothing.
        return this.mediaEvents?.let { MediaEventTracker(mediaEvents = it, duration = duration) }
            ?: OmController.NoOpTrackingEvents()
    }

    override fun finishSession() {
        // Finishing, like adding and removing friendly obstructions below, is delegated to
        // OmAdSessionHandler.OmSessionDefaults with this instance passed as the handler.
        with(OmAdSessionHandler.OmSessionDefaults) {
            finishSession(this@OmAdSession)
        }
    }

    override fun clearObstructions() {
        (getAdSession() as l?)?.run {
            // Obstructions are cleared only when a session exists and its g_3 flag is false. A
            // null session makes this call a no-op.
            if (!g_3) {
                c.clear()
            }
        }
    }

    override fun addFriendlyObstruction(friendlyObstruction: View, purpose: FriendlyObstructionPurpose) {
        with(OmAdSessionHandler.OmSessionDefaults) {
            addFriendlyObstruction(this@OmAdSession, friendlyObstruction, purpose)
        }
    }

    override fun removeFriendlyObstruction(friendlyObstruction: View) {
        with(OmAdSessionHandler.OmSessionDefaults) {
            removeFriendlyObstruction(this@OmAdSession, friendlyObstruction)
        }
    }
}
