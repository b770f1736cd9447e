/*
 * Looks up the transition animation for the current carousel in the app load manager's content map
 * and emits it as a Single. NonExistingCarouselFallback, started at index 0, is wired in as the
 * error path.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.persistence.carousel.CarouselDAO

import rx.Single

class CarouselTransitionMapper(
        private val manager: AppLoadManager,
        private val impl: CarouselServiceImpl,
        private val credentials: UserCredentials,
        private val permission: UserTypePermission) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        val carouselId = (p1 as CarouselDAO.CurrentCarousel).carouselId
        // Because let also runs on null, a missing map, entry or animation becomes an empty string
        // rather than a null emission.
        return manager.mapContent?.get(carouselId)?.carouselTransitionAnimation
                .let { Single.just<Any>(it.orEmpty()) }
                .onErrorResumeNext(NonExistingCarouselFallback(impl, manager, credentials, permission, 0))
    }
}
