/*
 * Declares the contract for logging an ad display, which carries provider, type, revenue and
 * content details and returns a Completable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.Completable

import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService

interface LogAdDisplayedUseCase {

    /**
     * Only providerName is nullable; revenue must be non-null, unlike in the dismissal contract.
     */
    fun track3(
        adUnit: String,
        screenName: String,
        customAction: String,
        providerEnum: AdLogService.AdProvider,
        type: AdLogService.AdType,
        providerName: String?,
        revenue: Double,
        placementName: String,
        contentValue: String,
        contentTitle: String,
        contentProductId: String,
        contentTypeTrue: String,
        adKey: String
    ): Completable

}
