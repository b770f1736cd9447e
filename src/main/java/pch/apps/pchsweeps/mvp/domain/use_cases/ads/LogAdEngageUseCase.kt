/*
 * Contract for logging an ad engagement; it returns RxJava's CompletableOnErrorComplete operator
 * type, so implementations must return that exact class rather than a plain Completable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.internal.operators.completable.CompletableOnErrorComplete
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService

interface LogAdEngageUseCase {

    fun track4(
        adUnit: String,
        contentPath: String,
        action: String,
        adProvider: AdLogService.AdProvider,
        adType: AdLogService.AdType,
        networkName: String?
    ): CompletableOnErrorComplete
}
