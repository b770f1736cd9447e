/*
 * Hosts a web-based game in a WebView and reports its outcomes back to the main activity.
 * Subclasses supply the animation type, the error dictionary and a hook that runs after each page
 * finishes loading. onActivityCreated configures the WebView and attaches STWebClient and
 * STWebChromeClient, which show and hide the progress dialog and send pop-up windows to the
 * external browser. Several outcomes end in setPendingStatus, which asks the activity to replace
 * this fragment at once when resumed, or stores the request in pendingStatus so onResume, or a
 * restore from saved state, can replay it. isViewReady lets the reward screen open once per view
 * and decides whether onDestroyView resets the session.
 */
package pch.apps.pchsweeps.ui.game

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.util.Pair

import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.FragmentInjectorComponent
import pch.apps.pchsweeps.databinding.ActivityGameBinding
import pch.apps.pchsweeps.eventbus.ActionHelperEventBus
import pch.apps.pchsweeps.eventbus.ActionHelperEventBus.ActionHelperEvent
import pch.apps.pchsweeps.eventbus.ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.view.BaseGameView
import pch.apps.pchsweeps.ui.MainActivity
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.ui.base.BaseFragment
import pch.apps.pchsweeps.ui.ktx.fragmentError
import pch.apps.pchsweeps.ui.ktx.fragmentErrorWithOption
import pch.apps.pchsweeps.utils.PCHAppProgressDialog

import timber.log.Timber

abstract class BaseGameFragment<T : BaseGameView> : BaseFragment<T, FragmentInjectorComponent>(),
        BaseGameView, MainActivityI.MainActivityEventListener {

    private var binding: ActivityGameBinding? = null

    /**
     * First is true while a replacement requested through setPendingStatus is still waiting for
     * the fragment to resume; second is the status later passed to replaceFragment.
     */
    private var pendingStatus: Pair<Boolean, Int>? = null
    /**
     * Shown while a page loads and dismissed when it finishes, on errors and when the view is
     * destroyed; every use here tolerates it being null.
     */
    var progressDialog: PCHAppProgressDialog? = null
    /**
     * Reset to false in onViewCreated and set to true by the first showRewardAnimation call, so
     * the reward screen opens at most once per view; if it is still false in onDestroyView, the
     * activity session is reset.
     */
    private var isViewReady = false
    /**
     * Set through onSubscribedFragmentsNotified and cleared in onPause, so onBackPressed needs it
     * to be set again after each pause.
     */
    private var beforeBackPressListener: MainActivityI.MainActivityBeforeBackPressListener? = null

    private var mainActivity: MainActivityI? = null

    companion object {
        /**
         * Status passed to setPendingStatus after the error popup is dismissed; the other paths
         * here pass -1.
         */
        const val DEFAULT_STATUS = 0
    }

    abstract fun getAnimationType(): Int

    abstract fun onPageLoaded(view: WebView)

    abstract fun getErrorDictionary(): ResourceHandler

    override fun isLoading(): Boolean {
        return true
    }

    override fun onSubscribedFragmentsNotified(listener: MainActivity.FragmentNotifyListener) {
        beforeBackPressListener = listener
    }

    /**
     * Runs only while isViewReady is false and only inside a MainActivityI host. allTimeTokens
     * must parse as a Long, otherwise toLong throws. When the token screen's callback fires,
     * setPendingStatus(-1) either replaces this fragment or queues that for onResume.
     */
    fun showRewardAnimation(tokens: Int, multiplier: Int, allTimeTokens: String) {
        if (!isViewReady) {
            isViewReady = true
            if (activity is MainActivityI) {
                val animationType = getAnimationType()
                val args = Bundle()
                args.putInt("ANIMATION_TYPE", animationType)
                args.putInt("TOKENS", tokens)
                args.putInt("MULTIPLIER", multiplier)
                (activity as MainActivityI).showTokenAwardedScreen(allTimeTokens.toLong(), args) {
                    setPendingStatus(-1)
                }
            }
        }
    }

    override fun onGameStarted() {
        setPendingStatus(-1)
    }

    override fun onGameClosed() {
        if (activity != null && activity is MainActivityI) {
            ActionHelperEventBus.getInstance().dispatchEvent(
                    ActionHelperEvent(ActionHelperEventType.ACTION_ERROR),
                    javaClass.name
            )
        }
    }

    /**
     * The loading dialog is dismissed before the popup is shown; if fragmentErrorWithOption
     * returns null, nothing is shown.
     */
    override fun showActionDialog(errorId: Int, optionLabel: String, callback: () -> Unit) {
        progressDialog?.dismiss()
        val popup = fragmentErrorWithOption(getErrorDictionary(), errorId,
                optionLabel, callback)?.popup
        popup?.show()
    }

    fun openUrlInBrowser(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity?.startActivity(browserIntent)
    }

    override fun showPermission(currentUserPermission: UserTypePermission) {
        mainActivity = activity as? MainActivityI
        // FULL_REG_GOLD users skip the permission check, but every user type still ends with
        // setPendingStatus(-1).
        if (currentUserPermission != UserTypePermission.FULL_REG_GOLD && mainActivity != null) {
            mainActivity!!.checkPermission(currentUserPermission)
        }
        setPendingStatus(-1)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = ActivityGameBinding.inflate(inflater, container)
        return binding!!.root
    }

    /**
     * The listener is dereferenced with !!, so this throws if no listener has been subscribed
     * since the last onPause.
     */
    override fun onBackPressed() {
        beforeBackPressListener!!.onBeforeBackPress()
    }

    /**
     * Reports pending events only while the fragment is visible.
     */
    override fun hasPendingEvents(): Boolean {
        return isVisible
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("GAME fragment onActivityCreated!")
        // Shown here and dismissed by STWebClient.onPageFinished.
        progressDialog?.show()

        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        // With multiple windows enabled, window-opening requests from the page reach
        // STWebChromeClient.onCreateWindow instead of replacing the current page.
        webSettings.setSupportMultipleWindows(true)
        webSettings.allowFileAccessFromFileURLs = true
        webSettings.allowUniversalAccessFromFileURLs = false
        // Replaces the whole user-agent string instead of appending to the default.
        webSettings.userAgentString = "Desktop"
        webView.isClickable = true
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = false
        webView.setBackgroundColor(Color.TRANSPARENT)

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        val webClient = STWebClient()
        webView.webViewClient = webClient

        val chromeClient = STWebChromeClient()
        webView.webChromeClient = chromeClient
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("GAME fragment created!")
        // Restores a request saved by onSaveInstanceState. Only the status key is checked, so the
        // boolean falls back to false if it is absent.
        savedInstanceState?.let {
            if (it.containsKey("destroying_pending_status")) {
                pendingStatus = Pair(it.getBoolean("destroying_pending"),
                        it.getInt("destroying_pending_status"))
            }
        }
        // Keep the game layout from growing with a large system font scale
        val configuration = resources.configuration
        // Only enlarged scales are clamped. A fontScale of 1.3 becomes 1, and with a density of
        // 2.0 scaledDensity becomes 1 × 2.0 = 2.0, so sp text matches dp. Scales at or below 1 are
        // left unchanged. The result is written into the activity's base context resources.
        if (configuration.fontScale > 1) {
            configuration.fontScale = 1F
            val metrics = resources.displayMetrics
            val wm = activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = configuration.fontScale * metrics.density
            activity?.baseContext?.resources?.updateConfiguration(configuration, metrics)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed before binding is cleared because the webView getter
        // dereferences binding.
        webView.destroy()
        progressDialog?.dismiss()
        // No reward screen was shown for this view, so the activity session is reset.
        if (!isViewReady) {
            if (activity != null && activity is MainActivityI) {
                (activity as MainActivityI).resetSession()
            }
        }
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pendingStatus?.let {
            // Both values are written only when a request exists; onCreate reads them back under
            // the same keys.
            it.first?.apply { outState.putBoolean("destroying_pending", this) }
            it.second?.apply { outState.putInt("destroying_pending_status", this) }
        }
    }

    override fun onResume() {
        super.onResume()
        // A request queued while the fragment was not resumed is replayed now. In that case
        // webView.onResume is skipped.
        if (pendingStatus != null && pendingStatus!!.first == true) {
            pendingStatus?.second?.let { setPendingStatus(it) }
        } else {
            webView.onResume()
        }
    }

    override fun onPause() {
        webView.onPause()
        beforeBackPressListener = null
        super.onPause()
    }

    override fun createFragmentComponent(activityComponent: ActivityInjectorComponent): FragmentInjectorComponent {
        return activityComponent.getFragmentInjector()
    }

    override fun onStart() {
        super.onStart()
        Timber.d("GAME fragment started!")
        view?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view starts with the reward screen not yet shown.
        isViewReady = false
    }

    override fun setEventEnabled(isEnabled: Boolean) {}

    override fun showErrorDialog(errorDictId: Int) {
        progressDialog?.dismiss()
        val popup = fragmentError(getErrorDictionary(), errorDictId)?.popup
        if (popup != null) {
            popup.setListener {
                // This checks for the concrete MainActivity, while onGameClosed accepts any
                // MainActivityI.
                if (activity != null && activity is MainActivity) {
                    ActionHelperEventBus.getInstance().dispatchEvent(
                            ActionHelperEvent(ActionHelperEventType.ACTION_ERROR),
                            javaClass.name
                    )
                }
                popup.dismiss()
                setPendingStatus(DEFAULT_STATUS)
            }
            popup.show()
        }
    }

    /**
     * When the fragment is attached and resumed, the activity replaces it at once and the pair is
     * stored with false; otherwise it is stored with true for onResume to replay. Example: a call
     * with -1 while paused stores (true, -1), and the next onResume calls replaceFragment(this,
     * -1). The cast requires the host to implement MainActivityI.
     */
    fun setPendingStatus(status: Int) {
        val pendingPair: Pair<Boolean, Int>
        if (activity != null && isResumed) {
            (activity as MainActivityI).replaceFragment(this, status)
            pendingPair = Pair(false, status)
        } else {
            pendingPair = Pair(true, status)
        }
        pendingStatus = pendingPair
    }

    /**
     * Valid only between createContentView and onDestroyView; outside that span binding is null
     * and the getter throws.
     */
    val webView: WebView
        get() = binding!!.gameWebView

    /**
     * Handles window-opening requests from the page by sending the new window's URL to the
     * external browser.
     */
    inner class STWebChromeClient : WebChromeClient() {
        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
            // The child view is never added to the layout; it exists only to receive the new
            // window's first navigation.
            val childWeb = WebView(this@BaseGameFragment.requireActivity())
            childWeb.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    openUrlInBrowser(url)
                }
            }
            (resultMsg.obj as WebView.WebViewTransport).webView = childWeb
            resultMsg.sendToTarget()
            return true
        }
    }

    inner class STWebClient : WebViewClient() {
        /**
         * Dismisses the progress dialog and then runs the subclass hook for every finished page,
         * including reloads.
         */
        override fun onPageFinished(view: WebView, url: String) {
            Timber.d("Loaded: %s", url)
            super.onPageFinished(view, url)
            progressDialog?.dismiss()
            onPageLoaded(view)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            Timber.d("Loading: %s", url)
            super.onPageStarted(view, url, favicon)
            progressDialog?.show()
        }

        /**
         * The substring can match anywhere in the URL. Returning false lets every other URL load
         * in this WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Timber.d("URL = $url")
            // Facebook links are not loaded in the game view
            return url.contains("facebook.com")
        }
    }
}
