package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.persistence.carousel.exception.RxNonExistingCarouselException
import rx.Single
import rx.functions.Func1

// Falls back to the next available carousel when the carousel does not exist; any other error is rethrown.
internal class NonExistingCarouselFallback(
        private val service: CarouselServiceImpl,
        private val appLoadManager: AppLoadManager,
        private val userCredentials: UserCredentials,
        private val userTypePermission: UserTypePermission,
        private val selector: Int
) : Func1<Throwable, Single<*>> {
    /**
     * Every branch rethrows errors that are not RxNonExistingCarouselException. Only the
     * missing-carousel case is recovered, by picking the next available carousel.
     */
    override fun call(error: Throwable): Single<*> {
        return when (selector) {
            // Turns the next carousel into its transition.
            0 -> when (error) {
                is RxNonExistingCarouselException -> service.internalGetNextAvailableCarousel(userCredentials, userTypePermission, appLoadManager).map(CarouselTransitionResultMapper)
                else -> throw error
            }
            // Returns the next carousel result unchanged.
            1 -> when (error) {
                is RxNonExistingCarouselException -> service.internalGetNextAvailableCarousel(userCredentials, userTypePermission, appLoadManager)
                else -> throw error
            }
            // Finds the next chest of the next carousel.
            2 -> when (error) {
                is RxNonExistingCarouselException -> service.internalGetNextAvailableCarousel(userCredentials, userTypePermission, appLoadManager).flatMap(CarouselNextChestResultMapper(service, userCredentials, userTypePermission, appLoadManager))
                else -> throw error
            }
            // Maps the next carousel to its path name. Any other selector maps it to its carousel
            // number.
            3 -> when (error) {
                is RxNonExistingCarouselException -> service.internalGetNextAvailableCarousel(userCredentials, userTypePermission, appLoadManager).map(CarouselPathNameResultMapper)
                else -> throw error
            }
            else -> when (error) {
                is RxNonExistingCarouselException -> service.internalGetNextAvailableCarousel(userCredentials, userTypePermission, appLoadManager).map(CarouselNumberResultMapper)
                else -> throw error
            }
        }
    }
}
