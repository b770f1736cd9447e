/*
 * Extracts the content name from a NextCarouselResult, or returns null when it carries no content.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

object CarouselPathNameResultMapper : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val (content) = p1 as CarouselServiceImpl.NextCarouselResult
        return content?.get_name()
    }
}
