/*
 * Stand-in for the ad SDK's ViewabilityCallbacks (its package holds no such file): what a video
 * ad's viewability tracker (ViewabilityTracker) is told by the player: its life (start, resume,
 * stop, destroy, elapsed time) and the one-shot moments that it hands on to its listeners.
 */
package com.draratix.android.sdk.tracking

interface ViewabilityCallbacks {
    suspend fun onStart()
    suspend fun onElapsed(elapsed: Long)
    suspend fun onResume()
    suspend fun onStop()
    suspend fun onDestroy()
    suspend fun notifyPause()
    suspend fun notifyHalf()
    suspend fun notifyTrackingEnd()
    suspend fun notifyQuarter()
    suspend fun notifyDetached()
    suspend fun notifyComplete()
    suspend fun notifyImpression()
    suspend fun notifyDuration()
    suspend fun notifyViewable()
    suspend fun notifyClick()
}
