/*
 * Holds the current Open Measurement session handler and the loaded OM SDK script for one ad.
 * Callers add friendly obstructions and end the session through entry points that assert the main
 * thread. Its coroutine context is taken from the injected scope, so work launched on it, such as
 * initOmSdkJs, follows that scope's cancellation.
 */
package com.draratix.android.sdk.om

import android.content.Context
import android.view.View
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.network.NetworkController
import com.draratix.android.sdk.tracking.VideoEventListener
import com.draratix.android.sdk.utility.DraraTixLog
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.jungroup.adsession.Partner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class OmController(
    val omPartner: Partner,
    val networkController: NetworkController,
    val assert: ThreadAssert,
    val omSdkUrl: String,
    val context: Context,
    val coroutineScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher
) : CoroutineScope, OmEventSink {

    /**
     * Every use is null-safe, so with no session both adding an obstruction and ending do nothing;
     * endSession resets it to null.
     */
    var session: OmAdSessionHandler? = null
    /**
     * Written by initOmSdkJs; null when neither the cache file nor the network request produced
     * the script.
     */
    var omSdkJs: String? = null

    /**
     * Adds a friendly obstruction to the Open Measurement session
     * @param friendlyObstruction obstruction to add
     * @param purpose [FriendlyObstructionPurpose] that applies to the friendly obstruction
     * @param description optional String explaining why the obstruction exists
     */
    fun addFriendlyObstruction(
        friendlyObstruction: View,
        purpose: FriendlyObstructionPurpose,
        description: String? = null
    ) {
        assert.runningOnMainThread()
        try {
            // description is not forwarded, and the OmSessionDefaults implementation passes null
            // as the obstruction reason.
            session?.addFriendlyObstruction(friendlyObstruction, purpose)
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("Error registering obstruction with error msg - ${e.localizedMessage}")
        }
    }

    /**
     * Ends the Open Measurement session
     */
    fun endSession() {
        assert.runningOnMainThread()
        // finishSession also clears the handler's own session reference; dropping the handler
        // afterwards makes a second endSession call do nothing.
        session?.finishSession()
        session = null
    }

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Listener whose callbacks all do nothing, returned by HtmlOmSession as its tracking events.
     */
    class NoOpTrackingEvents: VideoEventListener {
        override suspend fun click() {}
        override suspend fun close() {}
        override suspend fun complete() {}
        override suspend fun firstQuartile() {}
        override suspend fun loaded() {}
        override suspend fun bufferStart() {}
        override suspend fun thirdQuartile() {}
        override suspend fun skip() {}
        override suspend fun start() {}
        override suspend fun pause() {}
        override suspend fun bufferFinish() {}
        override suspend fun volumeChange() {}
        override suspend fun midpoint() {}
        override suspend fun resume() {}
        override suspend fun progress(position: Long) {}
    }
}
