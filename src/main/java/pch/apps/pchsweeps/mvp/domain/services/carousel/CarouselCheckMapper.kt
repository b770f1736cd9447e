/*
 * Decides, after a carousel has been checked, whether to keep the current carousel or search for
 * the next available one. If the check says the carousel is not completed, or a carousel path was
 * given, it wraps a result built from the current carousel. Otherwise it hands off to the
 * service's next-available search.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselServiceImpl.CarouselCheckResult
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselServiceImpl.NextCarouselResult
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.persistence.carousel.CarouselDAO.CurrentCarousel
import rx.Single

internal class CarouselCheckMapper(
        private val carouselPath: String?,
        private val userCredentials: UserCredentials,
        private val userTypePermission: UserTypePermission,
        private val carouselService: CarouselServiceImpl,
        private val appLoadManager: AppLoadManager,
        private val currentCarousel: CurrentCarousel)
    : (CarouselCheckResult) -> Single<NextCarouselResult> {
    override fun invoke(result: CarouselCheckResult): Single<NextCarouselResult> {
        // Example: a completed carousel with a null or empty carouselPath falls through to the
        // search. Any non-empty path keeps the current carousel even when it is completed.
        if( result.missionsCheckResult.carouselNotCompleted || !carouselPath.isNullOrEmpty() ) {
            // Single.just builds the result eagerly, when invoke runs, not at subscription.
            return Single.just(
                carouselService.createNextCarouselResult(
                    appLoadManager, currentCarousel, result.missionsCheckResult
                )
            )
        }

        // userCredentials and userTypePermission are used only on this branch.
        return carouselService.internalGetNextAvailableCarousel(userCredentials, userTypePermission, this.appLoadManager)
    }
}
