/*
 * Converts a fetched chest status into a bonus check for the named chest. The bonus counts as
 * completed only when the status equals "open" exactly.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.model.treasure_chest.ChestStatus

class ChestStatusBonusMapper(
        private val chestName: String): (Any?) -> Any? {

    override fun invoke(p1: Any?): Any =
        with(p1 as ChestStatus) {
            // The comparison is case-sensitive, so any other value, for example "Open", counts as
            // not completed.
            when (status == "open") {
                true -> CarouselServiceImpl.ChestBonusCheck(CarouselServiceImpl.BonusCheck.BONUS_COMPLETED, chestName)
                false -> CarouselServiceImpl.ChestBonusCheck(CarouselServiceImpl.BonusCheck.BONUS_NOT_COMPLETED, chestName)
            }
        }
}
