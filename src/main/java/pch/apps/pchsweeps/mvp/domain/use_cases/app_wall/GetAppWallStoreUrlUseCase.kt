/*
 * Declares resolving a store URL for an app wall offer, optionally by path.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall

import rx.Observable

interface GetAppWallStoreUrlUseCase {
    fun getStoreUrl(offer: AppWallOffer, path: String?): Observable<String>
}
