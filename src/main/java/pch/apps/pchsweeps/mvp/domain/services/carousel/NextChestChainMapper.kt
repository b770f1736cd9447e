/*
 * For a selected carousel number, returns a Single that runs AppLoadCallable with lookupKey and
 * then chains NextAvailableChestLookup and NextChestLookup. Single.fromCallable defers the
 * callable, so nothing runs until the Single is subscribed.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import callables.AppLoadCallable
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.NextCarouselChestData
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import rx.Single

// CarouselServiceImpl.internalGetNextChest
internal class NextChestChainMapper(
        private val lookupKey: String,
        private val userCredentials: UserCredentials,
        private val userTypePermission: UserTypePermission,
        private val service: CarouselServiceImpl,
        private val appLoadManager: AppLoadManager
) : (Int) -> Single<NextCarouselChestData> {
    override fun invoke(nextSelected: Int): Single<NextCarouselChestData> {
        val source = Single.fromCallable(AppLoadCallable(0, appLoadManager, lookupKey))

        // The lookup gets nextSelected - 1, while NextChestLookup gets the number unchanged. For
        // example, 3 passes 2 to the flatMap step and 3 to the map step.
        return source
            .flatMap(NextAvailableChestLookup(service, appLoadManager, userCredentials, userTypePermission, nextSelected - 1))
            .map(NextChestLookup(service, nextSelected, userTypePermission))
    }
}
