/*
 * Declares one track operation that takes a content path, ad unit, provider and type and returns a
 * CompletableOnErrorComplete.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.internal.operators.completable.CompletableOnErrorComplete
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService

interface LogRewardedModalAcceptUseCase {

    fun track(contentPath: String,
              adUnit: String,
              adProvider: AdLogService.AdProvider,
              adType: AdLogService.AdType): CompletableOnErrorComplete
}
