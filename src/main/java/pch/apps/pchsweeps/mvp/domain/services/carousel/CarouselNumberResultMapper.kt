package pch.apps.pchsweeps.mvp.domain.services.carousel

/**
 * Maps the NextCarouselResult to its carousel number
 */
object CarouselNumberResultMapper: (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val (content) = p1 as CarouselServiceImpl.NextCarouselResult
        // Null content gives a null number instead of an error.
        return content?.carouselNumber
    }
}
