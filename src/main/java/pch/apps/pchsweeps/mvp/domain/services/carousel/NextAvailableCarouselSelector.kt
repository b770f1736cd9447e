package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselServiceImpl.CarouselCheckResult

internal object NextAvailableCarouselSelector : (CarouselCheckResult) -> Boolean {
    /**
     * True for a carousel that is not completed yet (not both of its chests open).
     */
    override fun invoke(result: CarouselCheckResult): Boolean = result.missionsCheckResult.carouselNotCompleted
}
