/*
 * Builds the rewarded-video ad helper by combining the module's ActivityHandler with a progress
 * dialog and thirteen use cases. These cover cache retry, the decline counter restart and
 * increment, the daily play counter, a preload check, logging of ad start, dismissal, engagement
 * and display, and logging of rewarded modal serve, accept and decline and of a video not being
 * offered. Each get call pulls one value from every provider and constructs a new
 * AdAppLovinMAXRewardedVideoHelperImpl.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.use_cases.ads.IncrementDailyPlayCounterUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.IncrementDeclineCounterUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdDismissedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdDisplayedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdEngageUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdStartUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogRewardedModalAcceptUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogRewardedModalDeclineUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogRewardedModalServeUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogRewardedVideoNotOfferedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.ReStartDeclineCounterUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.RetryAdCacheUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.RewardedAdsPreloadCheckUseCase
import pch.apps.pchsweeps.utils.PCHAppProgressDialog
import pch.apps.pchsweeps.utils.ad.AdAppLovinMAXRewardedVideoHelperImpl
import pch.apps.pchsweeps.utils.ad.AdAppLovinMAXRewardedVideoHelper

/**
 * Holds one provider per constructor argument of the helper except the ActivityHandler, which is
 * taken from the held ActivityModule instead.
 */
class ActivityModule_ProvidesAdAppLovinMAXRewardedVideoHelperFactory(val activityModule: ActivityModule, val progressDialogProvider: Provider<PCHAppProgressDialog>, val retryAdCacheUseCaseProvider: Provider<RetryAdCacheUseCase>, val reStartDeclineCounterUseCaseProvider: Provider<ReStartDeclineCounterUseCase>, val incrementDailyPlayCounterUseCaseProvider: Provider<IncrementDailyPlayCounterUseCase>, val incrementDeclineCounterUseCaseProvider: Provider<IncrementDeclineCounterUseCase>, val rewardedAdsPreloadCheckUseCaseProvider: Provider<RewardedAdsPreloadCheckUseCase>, val logAdStartUseCaseProvider: Provider<LogAdStartUseCase>, val logAdDismissedUseCaseProvider: Provider<LogAdDismissedUseCase>, val logAdEngageUseCaseProvider: Provider<LogAdEngageUseCase>, val logAdDisplayedUseCaseProvider: Provider<LogAdDisplayedUseCase>, val logRewardedModalAcceptUseCaseProvider: Provider<LogRewardedModalAcceptUseCase>, val logRewardedModalDeclineUseCaseProvider: Provider<LogRewardedModalDeclineUseCase>, val logRewardedModalServeUseCaseProvider: Provider<LogRewardedModalServeUseCase>, val logRewardedVideoNotOfferedUseCaseProvider: Provider<LogRewardedVideoNotOfferedUseCase>) : Provider<AdAppLovinMAXRewardedVideoHelper> {

    override fun get(): AdAppLovinMAXRewardedVideoHelper {
        // All fifteen arguments are passed positionally, and several share the use-case type
        // family, so swapping two providers of different types fails to compile but reordering the
        // constructor itself must be mirrored here. The handler comes from the module field, so
        // helpers built by this factory share the single handler created with that ActivityModule.
        val result = AdAppLovinMAXRewardedVideoHelperImpl(activityModule.activityHandler, progressDialogProvider.get(), retryAdCacheUseCaseProvider.get(), reStartDeclineCounterUseCaseProvider.get(), incrementDailyPlayCounterUseCaseProvider.get(), incrementDeclineCounterUseCaseProvider.get(), rewardedAdsPreloadCheckUseCaseProvider.get(), logAdStartUseCaseProvider.get(), logAdDismissedUseCaseProvider.get(), logAdEngageUseCaseProvider.get(), logAdDisplayedUseCaseProvider.get(), logRewardedModalAcceptUseCaseProvider.get(), logRewardedModalDeclineUseCaseProvider.get(), logRewardedModalServeUseCaseProvider.get(), logRewardedVideoNotOfferedUseCaseProvider.get())
        return result
    }
}
