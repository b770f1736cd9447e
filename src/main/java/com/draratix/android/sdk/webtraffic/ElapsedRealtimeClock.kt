/*
 * Supplies SystemClock.elapsedRealtime milliseconds, sleep included, as a function.
 */
package com.draratix.android.sdk.webtraffic

import android.os.SystemClock

internal object ElapsedRealtimeClock : () -> Long {
    override fun invoke(): Long = SystemClock.elapsedRealtime()
}
