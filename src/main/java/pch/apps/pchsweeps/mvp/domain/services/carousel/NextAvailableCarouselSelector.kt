package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselServiceImpl.CarouselCheckResult

internal object NextAvailableCarouselSelector : (CarouselCheckResult) -> Boolean {
    /**
     * Keeps only carousels whose missions are all completed.
     */
    override fun invoke(result: CarouselCheckResult): Boolean = result.missionsCheckResult.allCompleted
}
