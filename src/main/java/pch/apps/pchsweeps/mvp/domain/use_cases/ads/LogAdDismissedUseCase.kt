/*
 * Declares how an ad dismissal is logged; the error-completing return type lets callers subscribe
 * without handling failures.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.internal.operators.completable.CompletableOnErrorComplete

import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService

interface LogAdDismissedUseCase {

    /**
     * providerName and revenue may be null; the other values are required.
     */
    fun track(
        adUnit: String,
        contentPath: String,
        action: String,
        percentWatched: Float,
        adProvider: AdLogService.AdProvider,
        adType: AdLogService.AdType,
        providerName: String?,
        revenue: Double?
    ): CompletableOnErrorComplete

}
