/*
 * Runs the next-chest lookup keyed by the name of the content carried in a NextCarouselResult,
 * using the credentials, permission and app load manager captured at construction. The result is
 * typed as a Single of NextCarouselChestData.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.NextCarouselChestData
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import rx.Single

class CarouselNextChestResultMapper(
        private val impl: CarouselServiceImpl,
        private val credentials: UserCredentials,
        private val permission: UserTypePermission,
        private val manager: AppLoadManager) : (Any?) -> Single<NextCarouselChestData> {

    override fun invoke(p1: Any?): Single<NextCarouselChestData> {
        val (content) = p1 as CarouselServiceImpl.NextCarouselResult
        // When the result carries no content, the name is null and the lookup still runs with that
        // null name.
        val carouselPathName = content?.get_name()
        return impl.internalGetNextChest(carouselPathName, credentials, permission, manager)
    }
}
