/*
 * Declares the contract for streaming carousel transition animations as CarouselTransition values.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.carousel

import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.model.CarouselTransition
import rx.Observable

interface GetCarouselTransitionAnimationUseCase {
    fun getTransitionAnimation(): Observable<CarouselTransition>
}
