/*
 * Creates and starts an Open Measurement ad session for a WebView whose creative and impression
 * types are defined by JavaScript. startSession parses the session JSON, builds the context and
 * configuration, stores the session, registers the ad view and then calls a() on it. Finishing,
 * obstruction and view-registration steps are delegated to OmAdSessionHandler.OmSessionDefaults,
 * which reads the session through getAdSession.
 */
package com.draratix.android.sdk.om

import android.view.View
import android.webkit.WebView
import com.draratix.android.sdk.tracking.VideoEventListener
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.utility.JsonHelper
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.AdSessionConfiguration
import com.iab.omid.library.jungroup.adsession.AdSessionContext
import com.iab.omid.library.jungroup.adsession.AdSessionContextType
import com.iab.omid.library.jungroup.adsession.CreativeType
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.jungroup.adsession.ImpressionType
import com.iab.omid.library.jungroup.adsession.Owner
import com.iab.omid.library.jungroup.adsession.Partner
import com.iab.omid.library.jungroup.adsession.l
import org.json.JSONException
import org.json.JSONObject

/**
 * Open measurement session for an html based view. This assumes that all events will be fired
 * externally outside of the OM SDK.
 */
class HtmlOmSession(
    private val omPartner: Partner,
    private val sessionData: String
) : OmAdSessionHandler {

    /**
     * Set only by startSession and cleared by clearAdSession, which
     * OmSessionDefaults.finishSession calls as its last step.
     */
    private var adSession: AdSession? = null

    override fun getAdSession(): AdSession? {
        return adSession
    }

    override fun clearAdSession() {
        adSession = null
    }

    override fun finishSession() {
        with(OmAdSessionHandler.OmSessionDefaults) {
            finishSession(this@HtmlOmSession)
        }
    }

    override fun clearObstructions() {
        (getAdSession() as l?)?.run {
            // Checks the same flag that OmSessionDefaults.finishSession sets to true, so
            // obstructions are not cleared on a session that has been finished.
            if (!g_3) {
                c.clear()
            }
        }
    }

    override fun addFriendlyObstruction(friendlyObstruction: View, purpose: FriendlyObstructionPurpose) {
        with(OmAdSessionHandler.OmSessionDefaults) {
            addFriendlyObstruction(this@HtmlOmSession, friendlyObstruction, purpose)
        }
    }

    override fun removeFriendlyObstruction(friendlyObstruction: View) {
        with(OmAdSessionHandler.OmSessionDefaults) {
            removeFriendlyObstruction(this@HtmlOmSession, friendlyObstruction)
        }
    }

    /**
     * Initializes the session and starts the Open Measurement session
     */
    @Throws(JSONException::class)
    fun startSession(adView: View) {
        val sessionJson = JSONObject(sessionData)
        // A missing or non-boolean forVideo field throws JSONException out of this method before
        // any session is created.
        val mediaType = sessionJson.getBoolean("forVideo")
        val customData = JsonHelper.optString(
            jsonObject = sessionJson,
            name = "customData"
        )

        // forVideo true gives Owner.JAVASCRIPT and false gives Owner.NONE; the value is passed as
        // the media events owner of the configuration.
        val creativeType = if (mediaType) {
            Owner.JAVASCRIPT
        } else {
            Owner.NONE
        }

        // A view that is not a WebView throws ClassCastException here, outside the try block.
        val view = adView as WebView
        try {
            val partner = omPartner
            com.iab.omid.library.jungroup.d.c_2.a(partner, "Partner is null")
            com.iab.omid.library.jungroup.d.c_2.a(view, "WebView is null")
            // A 257-character customData throws here; the catch below only logs it, adSession is
            // not assigned, and the later steps skip a null session.
            if (customData != null && customData.length > 256) {
                throw IllegalArgumentException("CustomReferenceData is greater than 256 characters")
            }
            val context = AdSessionContext(partner, view, null, null, null, customData, AdSessionContextType.HTML)
            val configuration =
                AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.DEFINED_BY_JAVASCRIPT,
                    ImpressionType.DEFINED_BY_JAVASCRIPT,
                    Owner.JAVASCRIPT,
                    creativeType,
                    false
                )
            adSession = AdSession.createAdSession(configuration, context)
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("Error creating or configuring open measurement ad session: " + e.localizedMessage)
        }

        // Runs after the try so a newly created session is tied to adView; it returns at once when
        // adSession is null.
        with(OmAdSessionHandler.OmSessionDefaults) {
            registerAdView(this@HtmlOmSession, adView)
        }

        adSession?.run {
            a()
        }
    }

    /**
     * HTML sessions get an empty listener because their events are not driven from here.
     */
    override fun createTrackingEvents(duration: Float): VideoEventListener {
        return OmController.NoOpTrackingEvents()
    }
}
