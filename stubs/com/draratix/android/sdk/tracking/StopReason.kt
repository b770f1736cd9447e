/*
 * Stand-in for the ad SDK's StopReason (its package holds no such file): why a web traffic page's
 * tracking stopped, sent as the "reason" of its time-spent event (WebTrafficTracker).
 */
package com.draratix.android.sdk.tracking

class StopReason(val value: String)
