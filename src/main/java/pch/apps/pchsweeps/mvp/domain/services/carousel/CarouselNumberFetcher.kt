/*
 * Turns a carousel number into the service's not-completed check for that carousel, keyed by the
 * current carousel's id. The number is shifted down by one before the call, so 1 is checked as
 * index 0. A null carouselId is sent as an empty string, and no next action path is passed.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselServiceImpl.CarouselCheckResult
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.persistence.carousel.CarouselDAO.CurrentCarousel
import rx.Single

internal class CarouselNumberFetcher(
        private val carouselPath: String?,
        private val userCredentials: UserCredentials,
        private val userTypePermission: UserTypePermission,
        private val carouselService: CarouselServiceImpl,
        private val appLoadManager: AppLoadManager,
        private val currentCarousel: CurrentCarousel)
    : (Int) -> Single<CarouselCheckResult> {
    /**
     * Unlike NextAvailableCarouselFetcher, this passes the carousel path and a null next action.
     */
    override fun invoke(carouselNumber: Int): Single<CarouselCheckResult> =
            carouselService.isCarouselNotCompleted(carouselNumber - 1, currentCarousel.carouselId.orEmpty(), null, this.appLoadManager, carouselPath, this.userCredentials, userTypePermission)
}
