/*
 * Builds the interstitial ad helper from the module's ActivityHandler, a progress dialog and five
 * use cases that log ad start, dismissal, engagement and display or retry ad caching. Each get
 * call pulls one value from every provider and constructs a new
 * AdAppLovinMAXInterstitialHelperImpl.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdDismissedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdDisplayedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdEngageUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdStartUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.RetryAdCacheUseCase
import pch.apps.pchsweeps.utils.PCHAppProgressDialog
import pch.apps.pchsweeps.utils.ad.AdAppLovinMAXInterstitialHelperImpl
import pch.apps.pchsweeps.utils.ad.AdAppLovinMAXInterstitialHelper

class ActivityModule_ProvidesAdAppLovinMAXInterstitialHelperFactory(val activityModule: ActivityModule, val progressDialogProvider: Provider<PCHAppProgressDialog>, val logAdStartUseCaseProvider: Provider<LogAdStartUseCase>, val logAdDismissedUseCaseProvider: Provider<LogAdDismissedUseCase>, val logAdEngageUseCaseProvider: Provider<LogAdEngageUseCase>, val logAdDisplayedUseCaseProvider: Provider<LogAdDisplayedUseCase>, val retryAdCacheUseCaseProvider: Provider<RetryAdCacheUseCase>) : Provider<AdAppLovinMAXInterstitialHelper> {

    override fun get(): AdAppLovinMAXInterstitialHelper {
        // The handler is read directly from the module field rather than from a provider, so every
        // helper built by this factory shares the one handler created with that ActivityModule;
        // the remaining arguments are positional and must keep this order.
        val result = AdAppLovinMAXInterstitialHelperImpl(activityModule.activityHandler, progressDialogProvider.get(), logAdStartUseCaseProvider.get(), logAdDismissedUseCaseProvider.get(), logAdEngageUseCaseProvider.get(), logAdDisplayedUseCaseProvider.get(), retryAdCacheUseCaseProvider.get())
        return result
    }
}
