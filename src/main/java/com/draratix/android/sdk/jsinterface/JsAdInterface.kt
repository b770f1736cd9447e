package com.draratix.android.sdk.jsinterface

import android.webkit.JavascriptInterface
import com.draratix.android.sdk.webview.JsMessageHandler
import com.draratix.android.sdk.webview.JsMessageListener
import com.draratix.android.sdk.webview.WebViewMessageHandler

/**
 * Class containing the interface for any javascript interactions related to the ad.
 */
class JsAdInterface(onJSMessageHandler: JsMessageListener) {

    /**
     * The field is typed as JsMessageHandler, but every bridge method casts it to
     * WebViewMessageHandler, so a listener that is not a WebViewMessageHandler fails with
     * ClassCastException on the first call from JavaScript, not at construction.
     */
    private val messageHandler: JsMessageHandler = onJSMessageHandler

    /**
     * Called when the ad is completely loaded and ready to be displayed
     */
    @JavascriptInterface
    fun pageReady() {
        (messageHandler as WebViewMessageHandler).handleMessage("pageReady", null)
    }

    /**
     * Called when an ad completed to signal that it's safe to close it.
     */
    @JavascriptInterface
    fun adDidComplete() {
        (messageHandler as WebViewMessageHandler).handleMessage("adDidComplete", null)
    }

    /**
     * Called to signal that the ad content has been fully shown.
     */
    @JavascriptInterface
    fun payoutComplete() {
        (messageHandler as WebViewMessageHandler).handleMessage("payoutComplete", null)
    }

    /**
     * Trigger native webtraffic call.
     *
     * @param webTrafficJsonString (String) - Json object string containing the urls to load.
     */
    @JavascriptInterface
    fun startWebtraffic(webTrafficJsonString: String) {
        (messageHandler as WebViewMessageHandler).handleMessage("startWebtraffic", webTrafficJsonString)
    }

    /**
     * Trigger the presentation of the specified dialog.
     * @param presentDialogJsonString (String) - Json object string describing the dialog.
     */
    @JavascriptInterface
    fun presentDialog(presentDialogJsonString: String) {
        (messageHandler as WebViewMessageHandler).handleMessage("presentDialog", presentDialogJsonString)
    }

    /**
     * Call it to set the trampoline url.
     *
     * @param trampoline (URL) - String url address.
     */
    @JavascriptInterface
    fun setTrampoline(trampoline: String) {
        (messageHandler as WebViewMessageHandler).handleMessage("setTrampoline", trampoline)
    }

    /**
     * Trigger a viewability session start in Open Measurement SDK.
     *
     * @param sessionData (String) - JSON String describing the session.
     */
    @JavascriptInterface
    fun startOMSession(sessionData: String) {
        (messageHandler as WebViewMessageHandler).handleMessage("startOMSession", sessionData)
    }

    /**
     * Trigger the end of the Open Measurement viewability session.
     */
    @JavascriptInterface
    fun endOMSession() {
        (messageHandler as WebViewMessageHandler).handleMessage("endOMSession", null)
    }

    /**
     * Call it to set the POST parameters used for recovery
     *
     * @param params (String) - params with POST request params to try
     */
    @JavascriptInterface
    fun setRecoveryPostParameters(params: String) {
        (messageHandler as WebViewMessageHandler).handleMessage("setRecoveryPostParameters", params)
    }

    /**
     * Call it to abort showing ad
     *
     * @param context (String) - error message string for the reason it has been aborted
     */
    @JavascriptInterface
    fun abort(context: String) {
        (messageHandler as WebViewMessageHandler).handleMessage("abort", context)
    }

    /**
     * Call it to set if ad can be closed or not.
     *
     * @param closable Boolean - true if ad can be closed
     */
    @JavascriptInterface
    fun setClosable(closable: Boolean) {
        (messageHandler as WebViewMessageHandler).handleMessage("setClosable", closable.toString())
    }

    /**
     * Call it to close ad
     */
    @JavascriptInterface
    fun closeAd() {
        (messageHandler as WebViewMessageHandler).handleMessage("closeAd", null)
    }
}
