/*
 * Stand-in for the ad SDK's DraraTixLog (its package holds no such file): the SDK's JavaScript
 * engine, event bus, calendar, tracking and Open Measurement parts log debug lines and errors
 * (with or without the exception) through it; the form's submit button (MultiClickListener) logs
 * verbose lines (v). Writes to android.util.Log.
 */
package com.draratix.android.sdk.utility

import android.util.Log

object DraraTixLog {
    private const val TAG = "DraraTix"

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    @JvmOverloads
    fun e(message: String?, throwable: Throwable? = null) {
        Log.e(TAG, message.toString(), throwable)
    }

    @JvmStatic
    fun v(message: String?) {
        Log.v(TAG, message.toString())
    }
}
