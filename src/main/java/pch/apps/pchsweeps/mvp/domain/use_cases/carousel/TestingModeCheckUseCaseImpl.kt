/*
 * Reports the carousel testing-mode flag for the current session's EMH credentials.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import rx.Single

class TestingModeCheckUseCaseImpl(
    private val sessionService: SessionService,
    private val carouselService: CarouselService
) : TestingModeCheckUseCase {

    /**
     * The credentials are read first, and only their gmt value goes to the carousel service. A
     * credentials error ends the Single with no flag lookup.
     */
    override fun check(): Single<Boolean> =
        sessionService.getCredentials(SessionService.CredentialsType.EMH)
            .flatMap { credentials ->
                carouselService.isCarouselTestingModeOn(credentials.gmt)
            }
}
