/*
 * Stand-in for the ad SDK's ViewabilityListener (its package holds no such file): hears what a
 * ViewabilityTracker hands on: the progress marks of the video (visible start, quarters, each
 * elapsed second) and its one-shot moments.
 */
package com.draratix.android.sdk.tracking

interface ViewabilityListener {
    fun visibleStartSeen()
    fun quarterSeen()
    fun halfSeen()
    fun threeQuarterSeen()
    fun periodSeen(elapsedSecs: Long)
    fun donePauseSeen()
    fun halfNotifySeen()
    fun viewedSeen()
    fun doneQuarterSeen()
    fun trackingEnd()
    fun trackingElapsedSeen()
    fun imprSeen()
    fun durationSeen()
    fun viewableSeen()
    fun clickSeen()
}
