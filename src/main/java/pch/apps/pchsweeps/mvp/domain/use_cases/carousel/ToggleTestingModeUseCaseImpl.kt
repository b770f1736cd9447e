/*
 * Flips carousel testing mode for the session's EMH credentials and emits the value it wrote.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import rx.Single

class ToggleTestingModeUseCaseImpl(
    private val sessionService: SessionService,
    private val carouselService: CarouselService
) : ToggleTestingModeUseCase {

    /**
     * Reads the current flag, writes its negation, and emits that negation only after
     * setCarouselEnabled completes. For example, a read of true sets false and emits false. The
     * read and the write are separate calls that use the same gmt value.
     */
    override fun toggle(): Single<Boolean> =
        sessionService.getCredentials(SessionService.CredentialsType.EMH)
            .flatMap { credentials ->
                carouselService.isCarouselTestingModeOn(credentials.gmt)
                    .flatMap { isEnabled ->
                        carouselService
                            .setCarouselEnabled(credentials.gmt, isEnabled.not())
                            .toSingle { isEnabled.not() }
                    }
            }
}
