/*
 * Builds the pipeline that turns a stored current carousel into its next carousel result. A
 * callable first finds the selected carousel number from the carousel id. CarouselNumberFetcher
 * then checks that number for completion, and CarouselCheckMapper either keeps the current
 * carousel or looks up the next available one.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselServiceImpl.NextCarouselResult
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.persistence.carousel.CarouselDAO.CurrentCarousel
import rx.Observable
import rx.Single

internal class CurrentCarouselFlow(
        private val carouselPath: String?,
        private val userCredentials: UserCredentials,
        private val userTypePermission: UserTypePermission,
        private val carouselService: CarouselServiceImpl,
        private val appLoadManager: AppLoadManager)
    : (CurrentCarousel) -> Single<NextCarouselResult> {
    override fun invoke(carousel: CurrentCarousel): Single<NextCarouselResult> {
        // fromCallable defers the number lookup until subscription. Each flatMap stage needs the
        // previous stage's value, so the order is fixed. The same carousel instance goes to both
        // stages.
        return Observable.fromCallable(
            SelectedCarouselNumberCallable(
                carousel.carouselId.orEmpty(),
                userTypePermission,
                carouselService,
                appLoadManager
            )
        )
                .toSingle()
                .flatMap(CarouselNumberFetcher(carouselPath, userCredentials, userTypePermission, carouselService, appLoadManager, carousel))
                .flatMap(CarouselCheckMapper(carouselPath, userCredentials, userTypePermission, carouselService, appLoadManager, carousel))
    }
}
