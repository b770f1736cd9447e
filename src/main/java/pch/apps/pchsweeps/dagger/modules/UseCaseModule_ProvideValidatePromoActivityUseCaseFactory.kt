/*
 * Supplies ValidatePromoActivityUseCase instances from session, app data and carousel services.
 * get() first resolves all three providers into locals, then passes them to the constructor in a
 * different order from the one they were fetched in.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.ValidatePromoActivityUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.ValidatePromoActivityUseCase

class UseCaseModule_ProvideValidatePromoActivityUseCaseFactory(
    val instance: UseCaseModule,
    val sessionServiceProvider: Provider<SessionService>,
    val appDataServiceProvider: Provider<AppDataService>,
    val carouselServiceProvider: Provider<CarouselService>
) : Provider<ValidatePromoActivityUseCase> {

    override fun get(): ValidatePromoActivityUseCase {
        // Providers run in this order, session, app data, carousel, which matters only if
        // resolving one has effects another observes.
        val sessionService = sessionServiceProvider.get()
        val appDataService = appDataServiceProvider.get()
        val carouselService = carouselServiceProvider.get()
        // Arguments go in as app data, session, carousel to match the Impl's positional
        // parameters, not the fetch order above.
        return ValidatePromoActivityUseCaseImpl(
            appDataService,
            sessionService,
            carouselService
        )
    }

}
