/*
 * Decides whether a carousel mission's treasure chest is ready to open. It turns the missions
 * observed by the carousel service into a Single, then checks mission 1 before mission 2. The
 * first mission whose progress equals its goal and whose chest is unopened yields a pending
 * result. That result carries a Bundle with the mission's global mission id and chest name.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

import android.os.Bundle
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import rx.Single

class PendingTreasureChestUseCaseImpl(
    private val carouselService: CarouselService
) :
    PendingTreasureChestUseCase {

    override fun getPendingChest(
        userCredentials: UserCredentials,
        userTypePermission: UserTypePermission,
        appLoadManager: AppLoadManager
    ): Single<PendingTreasureChestUseCase.ChestBundle> =
        with(carouselService) {
            // The observed missions are taken as one value, so each subscription yields one
            // ChestBundle.
            observeMissions(
                userCredentials,
                userTypePermission,
                appLoadManager
            )
        }.toSingle()
            .flatMap { carouselMissions: CarouselMissions ->
                Single.just(
                    when {
                        // Mission 1 wins when both missions qualify. Progress must equal the goal
                        // exactly, so progress above the goal does not count. For example,
                        // progress 5 with goal 5 and an unopened chest gives pending true.
                        carouselMissions.mission1Info.progress == carouselMissions.mission1Info.goal && !carouselMissions.mission1Info.isChestOpened -> {
                            val chestToOpenName = carouselMissions.mission1Info.chestName
                            val globalMissionId = carouselMissions.mission1Info.globalMissionId

                            // Uses the same keys as the mission 2 branch, so the bundle has one
                            // layout whichever mission matched.
                            val missionBundle = Bundle()
                            missionBundle.putString(
                                "GLOBAL_MISSION_ID",
                                globalMissionId
                            )
                            missionBundle.putString("CHEST_TO_OPEN_NAME", chestToOpenName)
                            PendingTreasureChestUseCase.ChestBundle(true, missionBundle)
                        }
                        // Reached only when mission 1 does not qualify. When neither mission
                        // qualifies, pending is false and the bundle is null.
                        carouselMissions.mission2Info.progress == carouselMissions.mission2Info.goal && !carouselMissions.mission2Info.isChestOpened -> {
                            val chestToOpenName = carouselMissions.mission2Info.chestName
                            val globalMissionId = carouselMissions.mission2Info.globalMissionId

                            val missionBundle = Bundle()
                            missionBundle.putString(
                                "GLOBAL_MISSION_ID",
                                globalMissionId
                            )
                            missionBundle.putString("CHEST_TO_OPEN_NAME", chestToOpenName)

                            PendingTreasureChestUseCase.ChestBundle(true, missionBundle)
                        }
                        else -> PendingTreasureChestUseCase.ChestBundle(false, null)
                    }
                )
            }
}
