package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.internal.operators.completable.CompletableOnErrorComplete

import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService

interface LogRewardedModalServeUseCase {

    /**
     * Logs that a rewarded modal was served; the returned completable does not fail on logging
     * errors.
     */
    fun track(contentPath: String,
              adUnit: String,
              adProvider: AdLogService.AdProvider,
              adType: AdLogService.AdType): CompletableOnErrorComplete

}
