/*
 * Declares the use case returning the carousel path as an RxJava 1 Observable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.carousel

import rx.Observable

interface GetCarouselPathUseCase {
    fun getCarouselPath(): Observable<String>
}
