/*
 * Wraps three carousel computations in a Callable whose untyped arguments are read according to
 * the integer type. One path packs content, a permission flag and a missions check result into a
 * NextCarouselResult. Another turns the header items of both home screens into mission cards
 * through CarouselServiceImpl. The last asks the service whether either mission of a named
 * carousel has a completed path.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.app_load.Content

/**
 * Each branch of call casts first, second and third to its own types, so a wrong class throws
 * ClassCastException, and a null where that branch applies !! throws NullPointerException.
 */
class CarouselCallable(val first: Any?, val second: Any?, val third: Any?, val type: Int) : Callable<Any> {
    override fun call(): Any {
        // type 0 builds the next carousel result, 1 builds the home screen mission cards, any other checks the normal CPs
        when (type) {
            0 -> {
                // Only the current element of the BooleanRef is copied, so later writes to the ref
                // don't reach the result.
                val nextCarouselContent = first as Content?
                val userPermissionLevelUp = second as Ref.BooleanRef?
                val nextCarouselCheckResult = third as CarouselServiceImpl.CarouselCheckResult?
                return CarouselServiceImpl.NextCarouselResult(
                    nextCarouselContent,
                    userPermissionLevelUp!!.element,
                    nextCarouselCheckResult!!.missionsCheckResult
                )
            }
            1 -> {
                val manager = first as AppLoadManager?
                val service = second as CarouselServiceImpl?
                val permission = third as UserTypePermission?

                val newMissionCards = (manager!!.fullRegHomeScreen?._header?._items ?: emptyList())
                    .mapIndexed { index, pathItem ->
                        service!!.createCarouselMissions(index, pathItem, manager, permission!!, isInPrTC = false)
                    }

                val miniMissionCards = (manager.miniRegHomeScreen?._header?._items ?: emptyList())
                    .mapIndexed { index, pathItem ->
                        service!!.createCarouselMissions(
                            index,
                            pathItem,
                            manager,
                            permission!!,
                            isInPrTC = true
                        )
                    }

                // Full-registration cards come first, then mini ones, each numbered from zero: 3
                // and 2 header items give 5 entries with indexes 0, 1, 2, 0, 1.
                return (newMissionCards + miniMissionCards).toList()
            }
            else -> {
                // Here second is the map key and third the service, unlike branch 1.
                val manager = first as AppLoadManager?
                val carouselName = second as String?
                val service = third as CarouselServiceImpl?

                val content = manager!!.mapContent
                    ?.get(carouselName)
                // A carousel name absent from the map leaves content null, and null CP lists are
                // still passed on to isAnyPathCompleted.
                val mission1HasNormalCps = service!!.isAnyPathCompleted(content?.carouselMission1NormalCPs, manager)
                val mission2HasNormalCps = service.isAnyPathCompleted(content?.carouselMission2NormalCPs, manager)
                // Both checks always run; the result is true when either mission has a completed normal CP.
                return mission1HasNormalCps || mission2HasNormalCps
            }
        }
    }
}
