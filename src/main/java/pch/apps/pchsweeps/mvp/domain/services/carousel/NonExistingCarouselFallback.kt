package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.persistence.carousel.exception.RxNonExistingCarouselException
import rx.functions.Func1

// Falls back to the carousel ids when the carousel does not exist; any other error is rethrown.
internal class NonExistingCarouselFallback(
        private val service: CarouselServiceImpl,
        private val appLoadManager: AppLoadManager,
        private val userCredentials: UserCredentials,
        private val userTypePermission: UserTypePermission,
        private val selector: Int
) : Func1<Throwable, Any> {
    /**
     * Every branch rethrows errors that are not RxNonExistingCarouselException. Only the
     * missing-carousel case is recovered, by reloading the carousel ids.
     */
    override fun call(error: Throwable): Any {
        return when (selector) {
            // Turns the ids into the next-carousel transition.
            0 -> when (error) {
                is RxNonExistingCarouselException -> service.getCarouselIds(userCredentials, userTypePermission, appLoadManager).map(NextCarouselTransitionMapper.instance)
                else -> throw error
            }
            // Returns the ids stream unchanged.
            1 -> when (error) {
                is RxNonExistingCarouselException -> service.getCarouselIds(userCredentials, userTypePermission, appLoadManager)
                else -> throw error
            }
            // Finds the next chest from the ids.
            2 -> when (error) {
                is RxNonExistingCarouselException -> service.getCarouselIds(userCredentials, userTypePermission, appLoadManager).flatMap(CarouselNextChestFallback(userCredentials, userTypePermission, service, appLoadManager))
                else -> throw error
            }
            // Maps the ids to a carousel path name. Any other selector maps them to a carousel
            // number.
            3 -> when (error) {
                is RxNonExistingCarouselException -> service.getCarouselIds(userCredentials, userTypePermission, appLoadManager).map(CarouselPathNameMapper.instance)
                else -> throw error
            }
            else -> when (error) {
                is RxNonExistingCarouselException -> service.getCarouselIds(userCredentials, userTypePermission, appLoadManager).map(CarouselNumberMapper.instance)
                else -> throw error
            }
        }
    }
}
