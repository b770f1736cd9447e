/*
 * Stores which carousel becomes current after the next-available search, then emits a value built
 * from it. The carousel number and action path come from the check result, the path item list or
 * the full-reg home screen header. The number plus one is written into the mapped content, and the
 * path and number are saved through the carousel DAO. A CarouselCallable result is emitted once
 * that save finishes.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselServiceImpl.CarouselCheckResult
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.app_load.PathItem
import pch.apps.pchsweeps.persistence.carousel.CarouselDAO.CurrentCarousel
import pch.apps.pchsweeps.utils.ktx.toV1Single
import kotlin.jvm.internal.Ref
import rx.Single

internal class NextAvailableCarouselPersister(
        private val pathItems: List<PathItem>?,
        private val userCredentials: UserCredentials,
        private val userTypePermission: UserTypePermission,
        private val carouselService: CarouselServiceImpl,
        private val appLoadManager: AppLoadManager
) : (CarouselCheckResult) -> Single<Any> {
    override fun invoke(result: CarouselCheckResult): Single<Any> {
        var carouselNumber: Int
        var actionPath: String? = result.pathName
        // The BooleanRef starts false and is set to true only on the header branch. It is passed
        // to CarouselCallable with the content and the original result.
        Ref.BooleanRef().let {
            // A not-completed result with a non-empty action path keeps its own index; otherwise
            // allowed users jump to the last path item and others go to the first header item.
            if (!actionPath.isNullOrEmpty() && result.missionsCheckResult.carouselNotCompleted) {
                carouselNumber = result.index
            } else if (carouselService.canAccess(userTypePermission)) {
                // Example: with 4 path items, the number becomes 3 and the path is the fourth
                // item's. With no list, the number is -1 and the path is null.
                carouselNumber = pathItems?.let { it.size - 1 } ?: -1
                actionPath = pathItems?.let {
                    it[it.size - 1]?._actionPath
                }
            } else {
                it.element = true
                // A null header, item list or path anywhere along the chain leaves actionPath
                // null.
                actionPath = appLoadManager.fullRegHomeScreen?._header?._items?.get(0)?._actionPath
                carouselNumber = 0
            }

            // A null path, or one missing from mapContent, leaves content null, so a null number
            // is stored.
            val content = appLoadManager.mapContent?.get(actionPath)
            // This changes the shared content object, making the zero-based number one-based:
            // index 3 is stored as carousel 4.
            content?.carouselNumber = carouselNumber + 1
            // Nothing is emitted until the DAO write completes; CarouselCallable then receives the
            // content, the flag, the result and 0.
            return carouselService.mCarouselDAO.setCurrentCarousel(
                userCredentials,
                actionPath,
                content?.carouselNumber
            )
                .toSingle(CarouselCallable(content, it, result, 0))
                .toV1Single()
        }
    }
}
