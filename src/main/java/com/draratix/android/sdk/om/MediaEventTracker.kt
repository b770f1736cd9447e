/*
 * Forwards video playback callbacks to the wrapped OM media events object, keeping the
 * constructor's duration for the start event. Click and start call methods on that object
 * directly. The quartile, midpoint, pause, resume, skip and complete callbacks each send a named
 * event through the same helper sequence. Failures of the kinds caught are only logged, so the
 * player sees no error from these calls. Several callbacks are left empty.
 */
package com.draratix.android.sdk.om

import com.draratix.android.sdk.tracking.VideoEventListener
import com.draratix.android.sdk.utility.DraraTixLog
import com.iab.omid.library.jungroup.adsession.media.a_2
import com.iab.omid.library.jungroup.adsession.media.b
import com.iab.omid.library.jungroup.b.f_2
import com.iab.omid.library.jungroup.d.c_2
import org.json.JSONObject

/**
 * Helper class to fire media OMSDK events
 */
internal class MediaEventTracker(
    private val mediaEvents: b, private val duration: Float
) : VideoEventListener {

    /**
     * Closing, buffering, loaded, progress and volume callbacks are empty here, so these player
     * events produce no OM call through this class.
     */
    override suspend fun close() {}

    override suspend fun bufferFinish() {}

    override suspend fun bufferStart() {}

    override suspend fun click() {
        DraraTixLog.d("onClick")
        try {
            // Click is sent by passing the CLICK value to the media events object. Both
            // IllegalStateException and IllegalArgumentException are logged and swallowed, so a
            // rejected click does not interrupt the caller.
            mediaEvents.a(a_2.CLICK)
        } catch (e: IllegalStateException) {
            DraraTixLog.e("${e.localizedMessage}Error notifying video adUserInteraction with error msg - ")
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("${e.localizedMessage}Error notifying video adUserInteraction with error msg - ")
        }
    }

    override suspend fun firstQuartile() {
        DraraTixLog.d("onFirstQuartile")
        try {
            // Each milestone below follows the same three steps: hand the wrapped object's a field
            // to c_2.b, read its e field, then pass e.c() and the event name to f_2.a.a. Only
            // IllegalStateException is caught, so any other exception reaches the caller.
            c_2.b(mediaEvents.a)
            val publisher = mediaEvents.a.e
            // Casting null gives it a static JSONObject type so the call binds without ambiguity,
            // and no extra data is sent with the event.
            f_2.a.a(publisher.c(), "firstQuartile", null as JSONObject?)
        } catch (e: IllegalStateException) {
            DraraTixLog.e("${e.localizedMessage}Error notifying video firstQuartile with error msg - ")
        }
    }

    override suspend fun loaded() {}

    override suspend fun midpoint() {
        DraraTixLog.d("onMidPoint")
        try {
            c_2.b(mediaEvents.a)
            val publisher = mediaEvents.a.e
            f_2.a.a(publisher.c(), "midpoint", null as JSONObject?)
        } catch (e: IllegalStateException) {
            DraraTixLog.e("${e.localizedMessage}Error notifying video midpoint with error msg - ")
        }
    }

    override suspend fun pause() {
        DraraTixLog.d("onPause")
        try {
            c_2.b(mediaEvents.a)
            val publisher = mediaEvents.a.e
            f_2.a.a(publisher.c(), "pause", null as JSONObject?)
        } catch (e: IllegalStateException) {
            DraraTixLog.e("${e.localizedMessage}Error notifying video pause with error msg - ")
        }
    }

    override suspend fun progress(videoOffsetMs: Long) {}

    override suspend fun resume() {
        DraraTixLog.d("onResume")
        try {
            c_2.b(mediaEvents.a)
            val publisher = mediaEvents.a.e
            f_2.a.a(publisher.c(), "resume", null as JSONObject?)
        } catch (e: IllegalStateException) {
            DraraTixLog.e("${e.localizedMessage}Error notifying video resume with error msg - ")
        }
    }

    override suspend fun skip() {
        DraraTixLog.d("onSkip")
        try {
            c_2.b(mediaEvents.a)
            val publisher = mediaEvents.a.e
            // The event name sent here is "skipped", which differs from the method's name.
            f_2.a.a(publisher.c(), "skipped", null as JSONObject?)
        } catch (e: IllegalStateException) {
            DraraTixLog.e("${e.localizedMessage}Error notifying video skipped with error msg - ")
        }
    }

    override suspend fun start() {
        DraraTixLog.d("onStart")
        try {
            // Start is the only callback that uses the constructor's duration, which is passed
            // with a constant 1f straight to the media events object.
            mediaEvents.a(duration, 1f)
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("${e.localizedMessage}Error notifying video start with error msg - ")
        } catch (e: IllegalStateException) {
            DraraTixLog.e("${e.localizedMessage}Error notifying video start with error msg - ")
        }
    }

    override suspend fun complete() {
        DraraTixLog.d("onComplete")
        try {
            c_2.b(mediaEvents.a)
            val publisher = mediaEvents.a.e
            f_2.a.a(publisher.c(), "complete", null as JSONObject?)
        } catch (e: IllegalStateException) {
            DraraTixLog.e("${e.localizedMessage}Error notifying video complete with error msg - ")
        }
    }

    override suspend fun thirdQuartile() {
        DraraTixLog.d("onThirdQuartile")
        try {
            c_2.b(mediaEvents.a)
            val publisher = mediaEvents.a.e
            f_2.a.a(publisher.c(), "thirdQuartile", null as JSONObject?)
        } catch (e: IllegalStateException) {
            DraraTixLog.e("${e.localizedMessage}Error notifying video thirdQuartile with error msg - ")
        }
    }

    override suspend fun volumeChange() {}
}
