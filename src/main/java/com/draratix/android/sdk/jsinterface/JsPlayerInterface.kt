package com.draratix.android.sdk.jsinterface

import android.webkit.JavascriptInterface
import com.draratix.android.sdk.webview.JsMessageHandler
import com.draratix.android.sdk.webview.JsMessageListener
import com.draratix.android.sdk.webview.WebViewMessageHandler
import org.json.JSONObject

/**
 * Helper class to provide Java Script interface based on
 * the MRAID specification
 */
class JsPlayerInterface(onJSMessageHandler: JsMessageListener) {

    /**
     * As in JsAdInterface, each method casts this to WebViewMessageHandler, so the listener passed
     * in must also be a WebViewMessageHandler or every JavaScript call throws ClassCastException.
     */
    private val messageHandler: JsMessageHandler = onJSMessageHandler

    /**
     * Called by the creative to close the ad.
     */
    @JavascriptInterface
    fun close() {
        (messageHandler as WebViewMessageHandler).handleMessage("close", null)
    }

    /**
     * Create a new event in the calendar
     *
     * @param params (String!) - json describing the event
     */
    @JavascriptInterface
    fun createCalendarEvent(params: String) {
        (messageHandler as WebViewMessageHandler).handleMessage("createCalendarEvent", params)
    }

    /**
     * Open screen with specified url
     * @param url (URL!)
     */
    @JavascriptInterface
    fun open(url: String) {
        (messageHandler as WebViewMessageHandler).handleMessage("open", url)
    }

    /**
     * Play the video at the specified url
     * @param url (String!)
     */
    @JavascriptInterface
    fun playVideo(url: String) {
        (messageHandler as WebViewMessageHandler).handleMessage("playVideo", url)
    }

    /**
     * Applies orientation change
     * @param allowOrientationChange (Boolean!)
     * @param forceOrientation (String!)
     */
    @JavascriptInterface
    fun setOrientationProperties(allowOrientationChange: Boolean, forceOrientation: String) {
        // The boolean is sent as the string "true" or "false", not a JSON boolean, and the
        // orientation is keyed "forceOrientationChange" although the parameter is named
        // forceOrientation; receivers must read these exact keys and types.
        val jsonMap = mapOf("allowOrientationChange" to allowOrientationChange.toString(),
            "forceOrientationChange" to forceOrientation)
        // JSONObject serializes the map, so quoting and escaping of forceOrientation are handled
        // here rather than by string building.
        val json = JSONObject(jsonMap)
        (messageHandler as WebViewMessageHandler).handleMessage("setOrientationProperties", json.toString())
    }

    /**
     * Save the picture at the specified uri
     * @param uri (URL!)
     */
    @JavascriptInterface
    fun storePicture(uri: String) {
        (messageHandler as WebViewMessageHandler).handleMessage("storePicture", uri)
    }

    /**
     * Render custom close icon
     * @param custom (Boolean!)
     */
    @JavascriptInterface
    fun useCustomClose(custom: Boolean) {
        (messageHandler as WebViewMessageHandler).handleMessage("useCustomClose", custom.toString())
    }

}
