package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselServiceImpl.CarouselCheckResult
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselServiceImpl.MissionsCheckResult
import rx.Observable
import timber.log.Timber

internal class NextAvailableCarouselErrorHandler(carouselService: CarouselServiceImpl) : (Throwable) -> Observable<CarouselCheckResult> {
    /**
     * Any failure becomes a not-completed result with index -1 and an empty action path, so the stream
     * continues instead of erroring.
     */
    override fun invoke(err: Throwable): Observable<CarouselCheckResult> {
        Timber.e(err, "InternalGetNextAvailableCarousel onErrorResumeNext")
        return Observable.just(
            CarouselCheckResult(
                MissionsCheckResult(true),
                index = -1,
                pathName = ""
            )
        )
    }
}
