package pch.apps.pchsweeps.mvp.domain.services.carousel.model

/**
 * The next chest's mission id and its tracker pop-up colours, as the daily cash screens read them.
 */
data class NextCarouselChestData(
        val globalMissionId: String,
        val trackerInfoPopUpStartColor:String,
        val trackerInfoPopUpEndColor:String
)
