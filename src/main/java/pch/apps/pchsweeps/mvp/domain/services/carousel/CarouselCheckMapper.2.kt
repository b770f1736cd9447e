package pch.apps.pchsweeps.mvp.domain.services.carousel

// CarouselServiceImpl.isCarouselNotCompleted
internal class CarouselCheckMapper(private val index: Int, private val label: String?) : (CarouselServiceImpl.MissionsCheckResult) -> CarouselServiceImpl.CarouselCheckResult {
    /**
     * A null label becomes an empty string, so the result always carries a non-null label.
     */
    override fun invoke(checkResult: CarouselServiceImpl.MissionsCheckResult): CarouselServiceImpl.CarouselCheckResult {
        return CarouselServiceImpl.CarouselCheckResult(checkResult, index, label ?: "")
    }
}
