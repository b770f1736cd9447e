/*
 * Declares a use case that streams app wall offers for an optional path.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall

import rx.Observable

interface GetAppWallOffersUseCase {
    fun getOffers2(path: String?): Observable<List<AppWallOffer>>
}
