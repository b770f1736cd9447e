/*
 * Supplies ContentPathCompletedUseCase instances, combining app data, session, carousel and
 * coaching-layer services fetched from providers at call time. The class name refers to
 * UpdateRecentCompletedCP while the delivered type is ContentPathCompletedUseCase, so the two
 * names do not follow from each other.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.CoachingLayerService
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.ContentPathCompletedUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.ContentPathCompletedUseCase

class UseCaseModule_ProvideUpdateRecentCompletedCPUseCaseFactory(
    val instance: UseCaseModule,
    val appDataServiceProvider: Provider<AppDataService>,
    val sessionServiceProvider: Provider<SessionService>,
    val carouselServiceProvider: Provider<CarouselService>,
    val coachingLayerServiceProvider: Provider<CoachingLayerService>
) : Provider<ContentPathCompletedUseCase> {

    /**
     * A new ContentPathCompletedUseCaseImpl is built per call, with the four services resolved
     * left to right, from app data through coaching layer.
     */
    override fun get(): ContentPathCompletedUseCase {
        return ContentPathCompletedUseCaseImpl(
            appDataServiceProvider.get(),
            sessionServiceProvider.get(),
            carouselServiceProvider.get(),
            coachingLayerServiceProvider.get()
        )
    }

}
