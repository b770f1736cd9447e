/*
 * Wraps a current carousel's id in a Single, substituting an empty string when the id is null.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.persistence.carousel.CarouselDAO

import rx.Single

object CarouselPathNameMapper: (Any?) -> Any? {

    override fun invoke(p1: Any?): Any =
        Single.just((p1 as CarouselDAO.CurrentCarousel).carouselId.orEmpty())
}
