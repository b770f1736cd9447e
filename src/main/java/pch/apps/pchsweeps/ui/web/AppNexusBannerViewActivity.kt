package pch.apps.pchsweeps.ui.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.dispatch2.SwitchRunnable
import app.ui.webview.WebPictureListener
import com.appnexus.opensdk.AdListener
import com.appnexus.opensdk.AdView
import com.appnexus.opensdk.BannerAdView
import com.appnexus.opensdk.NativeAdResponse
import com.appnexus.opensdk.ResultCode
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.databinding.ActivityAppNexusBannerViewBinding
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.ui.base.BaseActivity

/**
 * Shows one banner ad full screen, opened by AdHelperImpl.openAppNexusBanner with request code
 * 810 and the extras pid, token, allowedIncent, actionName, adType, sendUserData, gmt, timeOut
 * (seconds) and, when user data may be sent, age and gender. Once the ad page draws,
 * [WebPictureListener] puts [closeButton] on it; a click there while the ad is no longer loading
 * ends with RESULT_OK, and an ad that has not loaded within timeOut ends with 811. Each result
 * carries [createResultIntent]. The landscape and portrait screens extend it.
 */
abstract class AppNexusBannerViewActivity : BaseActivity<pch.apps.pchsweeps.mvp.view.View>(),
    pch.apps.pchsweeps.mvp.view.View {

    private lateinit var binding: ActivityAppNexusBannerViewBinding

    /**
     * The layout the ad fills; the close button is centred on its width.
     */
    var adContainer: ViewGroup? = null

    /**
     * Put on the ad page once it draws.
     */
    var closeButton: Button? = null

    /**
     * The ad's own call-to-action button, when one is shown; it goes inactive three seconds after
     * the ad page draws, and [buttonActive] tells which state it is in.
     */
    var actionButton: Button? = null

    var buttonActive = true

    /**
     * True until the ad has loaded; clicks on the close button are ignored meanwhile.
     */
    var isLoading = true

    private val timeoutHandler = Handler(Looper.getMainLooper())
    private val timeoutRunnable = SwitchRunnable(this, 24)

    override fun injectComponent(activityInjectorComponent: ActivityInjectorComponent) {
        activityInjectorComponent.injectAppNexusBannerViewActivity(this)
    }

    override fun getMvpView(): pch.apps.pchsweeps.mvp.view.View = this

    override fun createPresenter(): Presenter<pch.apps.pchsweeps.mvp.view.View>? = null

    override fun createFragment(tag: String, arguments: Bundle?): Fragment? = null

    override fun showErrorDialog(errorCode: Int) {}

    override fun showActionDialog(actionType: Int, body: String, action: () -> Unit) {}

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = RelativeLayout(this)
        val bannerAdView = BannerAdView(this)
        root.addView(bannerAdView, RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        binding = ActivityAppNexusBannerViewBinding(root, bannerAdView)
        setContentView(binding.root)
        adContainer = root

        closeButton = Button(this).apply {
            setText(R.string.close)
            width = resources.getDimension(R.dimen.web_close_button_width).toInt()
        }

        loadAd(bannerAdView)

        // The ad has timeOut seconds to load.
        timeoutHandler.postDelayed(timeoutRunnable, intent.getIntExtra("timeOut", 0) * 1000L)
    }

    private fun loadAd(bannerAdView: BannerAdView) {
        val extras = intent
        bannerAdView.placementID = extras.getStringExtra("pid")
        extras.getStringExtra("token")?.let { bannerAdView.addCustomKeywords("token", it) }
        bannerAdView.addCustomKeywords("allowedIncent", extras.getBooleanExtra("allowedIncent", false).toString())
        extras.getStringExtra("gmt")?.let { bannerAdView.addCustomKeywords("gmt", it) }
        if (extras.getBooleanExtra("sendUserData", false)) {
            bannerAdView.age = extras.getIntExtra("age", 0).toString()
            bannerAdView.gender = if (extras.getStringExtra("gender") == "Male") AdView.GENDER.MALE else AdView.GENDER.FEMALE
        }
        bannerAdView.adListener = object : AdListener {
            override fun onAdLoaded(adView: AdView) {
                isLoading = false
                timeoutHandler.removeCallbacks(timeoutRunnable)
                findWebView(adView)?.setPictureListener(WebPictureListener(this@AppNexusBannerViewActivity))
            }

            override fun onAdLoaded(nativeAdResponse: NativeAdResponse) {}

            override fun onAdRequestFailed(adView: AdView, resultCode: ResultCode) {
                timeoutHandler.removeCallbacks(timeoutRunnable)
                setResult(Activity.RESULT_CANCELED, createResultIntent())
                finish()
            }

            override fun onAdExpanded(adView: AdView) {}

            override fun onAdCollapsed(adView: AdView) {}

            override fun onAdClicked(adView: AdView) {}

            override fun onAdClicked(adView: AdView, clickUrl: String) {}
        }
        bannerAdView.loadAd()
    }

    /**
     * The web view that the ad page renders in, the first one under [view].
     */
    private fun findWebView(view: View): WebView? {
        if (view is WebView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findWebView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    /**
     * The result for the opener: which action and ad type the banner was shown for.
     */
    fun createResultIntent(): Intent {
        return Intent().apply {
            putExtra("actionName", intent.getStringExtra("actionName"))
            putExtra("adType", intent.getSerializableExtra("adType"))
            putExtra("pid", intent.getStringExtra("pid"))
        }
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED, createResultIntent())
        super.onBackPressed()
    }

    override fun finish() {
        timeoutHandler.removeCallbacks(timeoutRunnable)
        super.finish()
    }

    override fun onDestroy() {
        timeoutHandler.removeCallbacksAndMessages(null)
        if (::binding.isInitialized) {
            binding.bannerAdView.activityOnDestroy()
        }
        super.onDestroy()
    }
}
