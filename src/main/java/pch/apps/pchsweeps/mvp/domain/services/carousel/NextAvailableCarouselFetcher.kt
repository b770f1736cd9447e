/*
 * Checks whether the carousel at a given position in the path item list is not completed. The
 * service receives that item's action path and, when one exists, the following item's action path;
 * the last item gets a null next path. With a null list, an empty action path and a null next path
 * are sent.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselServiceImpl.CarouselCheckResult
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.app_load.PathItem
import rx.Single

internal class NextAvailableCarouselFetcher(
        private val pathItems: List<PathItem>?,
        private val userCredentials: UserCredentials,
        private val userTypePermission: UserTypePermission,
        private val carouselService: CarouselServiceImpl,
        private val appLoadManager: AppLoadManager
) : (Int) -> Single<CarouselCheckResult> {
    override fun invoke(carouselNumber: Int): Single<CarouselCheckResult> {
        // The null check covers only a missing list; the index itself is not range-checked here.
        val action = pathItems?.get(carouselNumber)
        // Example: with 3 items, positions 0 and 1 get the next item's path, and position 2 gets
        // null.
        val nextAction =
            if (pathItems != null && carouselNumber + 1 < pathItems.size) pathItems[carouselNumber + 1]._actionPath else null
        // The number is passed unchanged and no carousel path is given.
        return carouselService.isCarouselNotCompleted(carouselNumber, action?._actionPath.orEmpty(), nextAction, appLoadManager, null, userCredentials, userTypePermission)
    }
}
