package com.draratix.android.sdk.jsAlertDialog

import com.draratix.android.sdk.activity.DraraTixBaseViewController

/**
 * Handles the communication between the [AlertDialogView] and its [WebViewPresenter]
 * @param jsAlertDialogView interface for the view that must be implemented
 * @param webViewPresenter used for communication between the web view and this presenter
 * @param adDialogPresenter used for communication between the dialog views and this presenter
 */
class AlertDialogPresenterImpl(
    jsAlertDialogView: AlertDialogViewImpl,
    private val webViewPresenter: DraraTixBaseViewController,
    private val adDialogPresenter: DraraTixBaseViewController
) : AlertDialogPresenter {
    private val view: AlertDialogView
    private val scripts: MutableMap<String, String>

    init {
        this.view = jsAlertDialogView
        this.scripts = mutableMapOf()
        // Registers this presenter with the view during construction.
        jsAlertDialogView.setPresenter(this)
    }

    /**
     * Runs the named script in the webview.
     * @param name the key name of the script
     */
    override fun runNamedScript(name: String) {
        // Returns null for names never put into scripts.
        val script = scripts.get(name)

        // Null and empty scripts are skipped, so an unknown name never reaches the web view.
        if (script != null && script.isNotEmpty()) {
            webViewPresenter.evaluate(script)
        }
    }

    /**
     * Pauses the ad
     */
    override fun pauseAd() {
        adDialogPresenter.webView.webView.onPause()
    }

    /**
     * Resumes the ad
     */
    override fun resumeAd() {
        adDialogPresenter.webView.webView.onResume()
    }
}
