/*
 * Declares a track operation with the same parameters and return type as the rewarded modal accept
 * use case.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.internal.operators.completable.CompletableOnErrorComplete
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService

interface LogRewardedModalDeclineUseCase {

    fun track(contentPath: String,
              adUnit: String,
              adProvider: AdLogService.AdProvider,
              adType: AdLogService.AdType): CompletableOnErrorComplete
}
