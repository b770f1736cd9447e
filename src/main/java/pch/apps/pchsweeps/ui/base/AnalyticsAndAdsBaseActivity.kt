package pch.apps.pchsweeps.ui.base

import android.os.Bundle
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AdSettings
import com.fyber.user.User
import pch.apps.pchsweeps.mvp.view.View
import timber.log.Timber

/**
 * [BaseActivity] Implementation to be used for Android Ads and Data Privacy Analytics implementations.
 *
 * @param V The [View] subclass bound to the [AnalyticsAndAdsBaseActivity]
 */
abstract class AnalyticsAndAdsBaseActivity<V : View> : BaseActivity<V>() {
    /**
     * Lifecycle methods
     */
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * Verify if DNS options apply. If so, apply them immediately.
         */
        if (AppLovinPrivacySettings.isDoNotSell(this)) {
            // The privacy options go out before the AppLovin SDK is initialised further down, so
            // ad requests made during initialisation already carry them.
            AdSettings.setDataProcessingOptions(arrayOf("LDU"), DEFAULT_VALUE, DEFAULT_VALUE)
            User.b(this, "1YYY") // 3rd value indicator for do-not-sell ("Y" for yes, "N" for no)
            Timber.d("Facebook DNS: True")
        } else {
            AdSettings.setDataProcessingOptions(arrayOf())
            User.b(this, "1YNY") // 3rd value indicator for do-not-sell ("Y" for yes, "N" for no)
            Timber.d("Facebook DNS: False")
        }

        /**
         * Initialize the AppLovin SDK with MAX as mediation provider.
         */
        AppLovinSdk.getInstance(this).apply {
            // The mediation provider is set before initializeSdk so that initialisation runs with
            // MAX as the provider.
            setMediationProvider(AppLovinMediationProvider.MAX)
            initializeSdk {}
        }
    }

    companion object {
        /**
         * This is passed for both numeric arguments of the data processing options call.
         */
        private const val DEFAULT_VALUE = 0
    }
}
