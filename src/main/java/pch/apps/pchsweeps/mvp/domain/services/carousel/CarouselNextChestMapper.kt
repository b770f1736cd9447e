/*
 * Turns a stored current carousel into the next-chest lookup for its id. All the work is delegated
 * to the shared CarouselServiceImpl, using the credentials, permission and app load manager
 * captured at construction.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.persistence.carousel.CarouselDAO

class CarouselNextChestMapper(
        private val impl: CarouselServiceImpl,
        private val credentials: UserCredentials,
        private val permission: UserTypePermission,
        private val manager: AppLoadManager): (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        // Any input other than CarouselDAO.CurrentCarousel fails this cast with a
        // ClassCastException.
        val carouselPathName = (p1 as CarouselDAO.CurrentCarousel).carouselId
        return impl.internalGetNextChest(carouselPathName, credentials, permission, manager)
    }
}
