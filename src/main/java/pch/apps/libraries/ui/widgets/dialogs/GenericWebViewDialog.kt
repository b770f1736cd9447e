package pch.apps.libraries.ui.widgets.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import pch.apps.libraries.ui.databinding.ModalWebViewBinding

class GenericWebViewDialog(context: Context, var url: String?, listener: GenericDialogListener?): GenericDialog(context, listener) {

    private val webViewBinding = ModalWebViewBinding.inflate(LayoutInflater.from(context))

    override var widthRatio: Float = 0.95f

    override var heightRatio: Float = 0.95f

    private var webView: EditableWebView? = null

    /**
     * Ratios follow GenericDialog's rules: 0 means match parent, -1 wrap content, and anything
     * else a fraction of the screen, so 0.5 on a 1080-pixel-wide screen gives 540.
     */
    constructor(context: Context, url: String, listener: GenericDialogListener?, ratioWidth: Float, ratioHeight: Float): this(context, url, listener) {
        this.widthRatio = ratioWidth
        this.heightRatio = ratioHeight
    }

    override fun close() {
        // The base close removes the window's views and dismisses, which clears cookies through
        // the dismissDialog override below.
        super.close()
        // Close web view
        webView?.let {
            (it.parent as ViewGroup).removeView(it)
            it.removeAllViews()
            it.destroy()
        }
    }

    override fun dismissDialog() {
        // clear cookies
        CookieManager.getInstance().removeAllCookies(null)
        // Dismiss the dialog
        super.dismissDialog()
    }

    override fun getContentView() = webViewBinding.root

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupView(rootView: View) {
        // Setup web view
        webViewBinding.primaryWebView.let {
            it.settings.javaScriptEnabled = true
            it.webViewClient = object: WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return if (Uri.parse(url).scheme == "uniwebview" && url.startsWith("uniwebview://close")) {
                        dismissDialog()
                        true
                    } else {
                        // The WebView goes on with the load itself, so redirects and back
                        // history stay intact.
                        false
                    }
                }
            }
            if (url != null) {
                it.loadUrl(url!!)
            }
            webView = it
        }

        // Returns false after stepping back in web history, and true only when there is no history
        // left.
        backPressHandler = {
            if (webView?.canGoBack() == true) {
                webView?.goBack()
                false
            } else {
                true
            }
        }
    }
}
