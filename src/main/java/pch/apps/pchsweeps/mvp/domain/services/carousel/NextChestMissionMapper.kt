/*
 * Middle step of the next-chest decision, run on mission 1's bonus check result. If mission 1 is
 * complete, it checks mission 2's cards and bonus and lets NextChestBonusMapper pick NONE or
 * MISSION2; otherwise it settles on MISSION1 at once. The Single return lets
 * NextAvailableChestMapper flatMap onto it.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions.MissionNumber
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.app_load.Content

import rx.Single

class NextChestMissionMapper(
        private val impl: CarouselServiceImpl,
        private val content: Content,
        private val manager: AppLoadManager,
        private val credentials: UserCredentials,
        private val permission: UserTypePermission,
        private val chestIndex: Int) : (Any?) -> Single<*> {

    override fun invoke(p1: Any?): Single<*> {
        val result = (p1 as CarouselServiceImpl.BonusCheckResult).chestBonusCheck

        return when(result.bonusCheck == CarouselServiceImpl.BonusCheck.BONUS_COMPLETED) {
            true -> impl.checkMissionCards(content.carouselMission2NormalCPs, manager, null)
                    .let { impl.isBonusCompleted(MissionNumber.MISSION2, it,
                            null, manager, credentials, permission, chestIndex) }
                    .map(NextChestBonusMapper(content))
            // Mission 2 is never checked while mission 1 is incomplete, so MISSION1 is chosen even
            // if mission 2's bonus is already done.
            false -> Single.just(CarouselServiceImpl.NextChestData(MissionNumber.MISSION1, content))
        }
    }
}
