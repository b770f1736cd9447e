/*
 * Stand-in for the ad SDK's JsErrorListener (its package holds no such file): hears the message of
 * each script error that the JavaScript engine meets.
 */
package com.draratix.android.sdk.core.js

fun interface JsErrorListener {
    fun onError(message: String)
}
