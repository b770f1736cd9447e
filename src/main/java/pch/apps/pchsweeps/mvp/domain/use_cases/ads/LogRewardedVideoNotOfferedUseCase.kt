package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.internal.operators.completable.CompletableOnErrorComplete

import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService

interface LogRewardedVideoNotOfferedUseCase {

    /**
     * Logs that a rewarded video was not offered; reason explains why and travels with the event.
     */
    fun track(
        contentPath: String,
        reason: String,
        adUnit: String,
        adProvider: AdLogService.AdProvider,
        adType: AdLogService.AdType
    ): CompletableOnErrorComplete

}
