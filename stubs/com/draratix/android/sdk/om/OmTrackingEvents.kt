/*
 * Stand-in for the ad SDK's OmTrackingEvents (its package holds no such file): the video event
 * listener of an HTML Open Measurement session (HtmlOmSession), whose events the ad's own script
 * fires in its web view, so the native player reports none of them.
 */
package com.draratix.android.sdk.om

import com.draratix.android.sdk.tracking.VideoEventListener

class OmTrackingEvents : VideoEventListener {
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
    override suspend fun progress(videoOffsetMs: Long) {}
}
