/*
 * Constructor-filled implementation of CarouselMissions that narrows cards to ArrayList and
 * mission info to MissionInfoImpl. isHidden and isAnimated simply return the hidden and animated
 * arguments, which stay fixed after construction.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel.model

class CarouselMissionsImpl(
    override val id: String,
    override val carouselCards: ArrayList<MissionCard>,
    override val carouselOrder: Int,
    override val hideCarouselType: CarouselMissions.HideCarouselType,
    override val mission1Info: MissionInfoImpl,
    override val mission2Info: MissionInfoImpl,
    val hidden: Boolean,
    val animated: Boolean,
    override val queuePendingChestPath: String,
    override val queuePendingCarouselTransitionPath: String,
    override val carouselName: String?
) : CarouselMissions {

    override val isHidden: Boolean get() = hidden
    override val isAnimated: Boolean get() = animated

}
