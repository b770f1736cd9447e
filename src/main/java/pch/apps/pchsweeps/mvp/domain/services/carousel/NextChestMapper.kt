/*
 * Maps next-chest data to the next chest's title and tracker pop-up colours. The title comes from
 * the service's title helper, given the mission number, the constructor's index and whether the
 * user is a guest. For MissionNumber.NONE the title is an empty string.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselServiceImpl.NextChestData
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions.MissionNumber
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.NextCarouselChestData

internal class NextChestMapper(
        private val carouselService: CarouselServiceImpl,
        val index: Int?,
        private val userTypePermission: UserTypePermission
) : (NextChestData) -> NextCarouselChestData {
    override fun invoke(data: NextChestData): NextCarouselChestData {
        val title =
            if (data.missionNumber == MissionNumber.NONE)
                ""
            else CarouselServiceImpl.getCarouselTitle(data.missionNumber, index, userTypePermission == UserTypePermission.GUEST)

        // Any mission other than MISSION1, including NONE, uses the mission 2 colours. Missing
        // content or a missing colour becomes an empty string.
        val backgroundStart =
            (if (data.missionNumber == MissionNumber.MISSION1 ) data.content?.mission1TrackerInfoPopUpStartColor else data.content?.mission2TrackerInfoPopUpStartColor) ?: ""

        val backgroundEnd = (if (data.missionNumber == MissionNumber.MISSION1) data.content?.mission1TrackerInfoPopUpEndColor else data.content?.mission2TrackerInfoPopUpEndColor) ?: ""

        // The title is stored in the globalMissionId field.
        return NextCarouselChestData(
            globalMissionId = title,
            trackerInfoPopUpStartColor = backgroundStart,
            trackerInfoPopUpEndColor = backgroundEnd)
    }
}
