/*
 * Stand-in for the ad SDK's VideoEventListener (its package holds no such file): what a video ad's
 * player reports as it plays, as the Open Measurement trackers in om/ implement it.
 */
package com.draratix.android.sdk.tracking

interface VideoEventListener {
    suspend fun click()
    suspend fun close()
    suspend fun complete()
    suspend fun firstQuartile()
    suspend fun loaded()
    suspend fun bufferStart()
    suspend fun thirdQuartile()
    suspend fun skip()
    suspend fun start()
    suspend fun pause()
    suspend fun bufferFinish()
    suspend fun volumeChange()
    suspend fun midpoint()
    suspend fun resume()
    suspend fun progress(videoOffsetMs: Long)
}
