package pch.apps.pchsweeps.mvp.domain.services.carousel.model

/**
 * globalMissionID is private, yet equals, hashCode and toString still compare and print all three.
 */
data class NextCarouselChestData(
        private val globalMissionID: String,
        val trackerInfoPopUpStartColor:String,
        val trackerInfoPopUpEndColor:String
)
