/*
 * Decides which mission of a carousel content still needs completing for a chest. It checks
 * mission 1's cards, asks whether that bonus is complete, then hands the answer to
 * NextChestMissionMapper, which goes on to mission 2. Null content yields NONE with null content
 * straight away.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions.MissionNumber
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.app_load.Content

import rx.Single

class NextAvailableChestMapper(
        private val impl: CarouselServiceImpl,
        private val manager: AppLoadManager,
        private val credentials: UserCredentials,
        private val permission: UserTypePermission,
        private val chestIndex: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any =
        with(p1 as Content?) {
            when {
                // checkMissionCards and isBonusCompleted are called eagerly when this mapper runs,
                // not when the returned Single is subscribed.
                this != null -> impl.checkMissionCards(carouselMission1NormalCPs, manager, null)
                        .let { impl.isBonusCompleted(MissionNumber.MISSION1, it,
                                null, manager, credentials, permission, chestIndex) }
                        .flatMap(NextChestMissionMapper(impl, this, manager, credentials, permission, chestIndex))
                else -> Single.just(CarouselServiceImpl.NextChestData(MissionNumber.NONE, this))
            }
        }
}
