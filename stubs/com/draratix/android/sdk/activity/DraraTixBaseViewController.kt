/*
 * Stand-in for the ad SDK's DraraTixBaseViewController (the SDK is not served; its package holds no
 * such file): the controller of a full-screen ad, a coroutine scope on the main thread, with the
 * members that the SDK's files in the sources use: webView (the ad's view, holding its WebView),
 * evaluate (runs a script in that WebView), J (the dialog the controller has open, if any) and v
 * (the ad's dialog was closed; no ad runs here, so nothing follows); r is the coroutine that a
 * tapped URL of the ad launches (app.ui.listeners2.MultiClickListener), which has no ad to tell.
 */
package com.draratix.android.sdk.activity

import android.app.Activity
import android.app.Dialog
import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

open class DraraTixBaseViewController(val activity: Activity) : CoroutineScope {

    /** The ad's view: the WebView that shows the ad. */
    class AdWebView(val webView: WebView)

    val webView: AdWebView = AdWebView(WebView(activity))

    var J: Dialog? = null

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    fun evaluate(script: String) {
        webView.webView.evaluateJavascript(script, null)
    }

    open suspend fun v() {
    }

    companion object {
        @JvmStatic
        fun r(controller: DraraTixBaseViewController, url: String, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {}
    }
}
