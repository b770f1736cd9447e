/*
 * Declares the use case returning carousel action paths for a content path.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.carousel

import rx.Observable

interface GetCarouselListUseCase {
    fun getCarouselList(path: String?): Observable<List<String>>
}
