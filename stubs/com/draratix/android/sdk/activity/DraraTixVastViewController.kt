/*
 * Stand-in for the ad SDK's DraraTixVastViewController (the SDK is not served; its package holds no
 * such file): the controller of a VAST video ad, with the members that the player listeners in
 * app.ui.listeners2 use: T() the VideoView that plays the ad, m_3 the main-thread check, s0 set
 * once the video is prepared, l0 once it completed, k0 the position (ms) to resume from, g0 the
 * ad's id, Q() the player's controls and Z the optional view shown with them, T the error
 * reporter; V pauses the video, W resumes it, X stops it. b (the prepared video starts), c, d, e
 * (the steps after a player error), r and s (the steps after a tapped URL) are the coroutines the
 * listeners launch on the controller; no
 * ad runs here, so they have nothing to tell.
 */
package com.draratix.android.sdk.activity

import android.app.Activity
import android.view.View
import android.widget.MediaController
import android.widget.VideoView
import com.draratix.android.sdk.analytics.f_2
import com.draratix.android.sdk.assert_.ThreadAssert
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DraraTixVastViewController(activity: Activity) : DraraTixBaseViewController(activity) {

    private val videoView = VideoView(activity)
    private val controls: View = MediaController(activity)

    val m_3 = ThreadAssert()
    val T = f_2()
    var s0 = false
    var l0 = false
    var k0 = 0
    var g0 = ""
    var Z: View? = null

    fun T(): VideoView = videoView

    fun Q(): View = controls

    fun V() {
        videoView.pause()
    }

    fun W() {
        videoView.start()
    }

    fun X() {
        videoView.stopPlayback()
    }

    companion object {
        @JvmStatic
        fun b(controller: DraraTixVastViewController, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {}

        @JvmStatic
        fun c(controller: DraraTixVastViewController, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {}

        @JvmStatic
        fun d(controller: DraraTixVastViewController, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {}

        @JvmStatic
        fun e(controller: DraraTixVastViewController, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {}

        @JvmStatic
        fun r(controller: DraraTixVastViewController, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {}

        @JvmStatic
        fun s(controller: DraraTixVastViewController, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {}
    }
}
