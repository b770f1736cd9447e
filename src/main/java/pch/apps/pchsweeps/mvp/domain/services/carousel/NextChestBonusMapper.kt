/*
 * Final step of the next-chest decision, run on mission 2's bonus check. A completed bonus means
 * no mission remains, so it returns NONE; anything else selects MISSION2, always carrying the same
 * content.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions.MissionNumber
import pch.apps.pchsweeps.mvp.model.app_load.Content

class NextChestBonusMapper(private val content: Content) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any =
        with(p1 as CarouselServiceImpl.BonusCheckResult) {
            if (chestBonusCheck.bonusCheck == CarouselServiceImpl.BonusCheck.BONUS_COMPLETED) {
                CarouselServiceImpl.NextChestData(MissionNumber.NONE, content)
            } else {
                CarouselServiceImpl.NextChestData(MissionNumber.MISSION2, content)
            }
        }
}
