/*
 * Maps a carousel position and mission number to a mission id, with two ids per position.
 */
package app.dispatch

import java.util.concurrent.Callable
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions

class MissionSlotCallable(
    val position: Int,
    val missionNumber: CarouselMissions.MissionNumber
) : Callable<Int> {

    override fun call(): Int {
        // Position 0 gives 2, or 1 for MISSION1; position 3 gives 8, or 7.
        var missionId = (position + 1) * 2
        if (missionNumber == CarouselMissions.MissionNumber.MISSION1) {
            missionId -= 1
        }
        return missionId
    }
}
