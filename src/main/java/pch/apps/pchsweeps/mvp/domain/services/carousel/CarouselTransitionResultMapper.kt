package pch.apps.pchsweeps.mvp.domain.services.carousel

/**
 * Maps the NextCarouselResult to its transition string
 */
object CarouselTransitionResultMapper : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val (content) = p1 as CarouselServiceImpl.NextCarouselResult
        // Missing content or animation yields an empty string, never null.
        return content?.carouselTransitionAnimation.orEmpty()
    }
}
