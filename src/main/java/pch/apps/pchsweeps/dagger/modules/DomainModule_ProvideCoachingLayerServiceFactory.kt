/*
 * Provider for the coaching layer service, whose inputs include the app data and carousel services
 * that DomainModule itself builds.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.CoachingLayerService
import pch.apps.pchsweeps.utils.AppPref

/**
 * Takes providers rather than instances, so the app data and carousel services are built only when
 * get() runs, not when this factory is created.
 */
class DomainModule_ProvideCoachingLayerServiceFactory(val module: DomainModule,
                                                      val appDataServiceProvider: Provider<AppDataService>,
                                                      val sessionServiceProvider: Provider<SessionService>,
                                                      val carouselServiceProvider: Provider<CarouselService>,
                                                      val appPrefProvider: Provider<AppPref>
): Provider<CoachingLayerService> {
    override fun get(): CoachingLayerService {
        // Each call resolves all four dependencies in parameter order. Repeated calls may
        // therefore build fresh app data and carousel services as well as a fresh coaching layer
        // service.
        return module.provideCoachingLayerService(appDataServiceProvider.get(), sessionServiceProvider.get(), carouselServiceProvider.get(), appPrefProvider.get())
    }
}
