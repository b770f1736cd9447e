/*
 * Stand-in for the ad SDK's WebViewMessageHandler (its package holds no such file): takes each
 * message of an ad's JavaScript bridge by its name ("pageReady", "adDidComplete", "close" ...) with
 * its data, null for messages without any.
 */
package com.draratix.android.sdk.webview

interface WebViewMessageHandler : JsMessageListener {
    fun handleMessage(name: String, data: String?)
}
