/*
 * Declares fetching carousel missions, optionally for an overridden business location.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.carousel

import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions
import rx.Observable

interface CarouselSetUpUseCase {
    fun getCarouselConfig(overrideCBL: String? = null): Observable<CarouselMissions>
}
