/*
 * Read-only view of one carousel: its cards, order, visibility and animation flags, info for its
 * two missions and pending queue paths. MissionNumber and HideCarouselType tie each constant to an
 * Int value.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel.model

interface CarouselMissions {
    val id: String
    val carouselCards: List<MissionCard>
    val carouselOrder: Int
    val carouselName: String?
    val hideCarouselType: HideCarouselType
    val isHidden: Boolean
    val isAnimated: Boolean
    val mission1Info: MissionInfo
    val mission2Info: MissionInfo
    val queuePendingChestPath: String
    val queuePendingCarouselTransitionPath: String

    enum class MissionNumber(val value: Int) {
        NONE(0),
        MISSION1(1),
        MISSION2(2);


        companion object
    }

    enum class HideCarouselType(val value: Int) {
        VISIBLE(1), HIDE_NO_ANIMATION(2);
    }
}
