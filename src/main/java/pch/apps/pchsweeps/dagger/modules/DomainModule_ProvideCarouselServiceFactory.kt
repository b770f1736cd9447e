/*
 * Provider that builds the carousel service from three DAO providers via
 * DomainModule.provideCarouselService.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.persistence.app_services.AppDataConfigDAO
import pch.apps.pchsweeps.persistence.carousel.CarouselDAO
import pch.apps.pchsweeps.persistence.treasure_chest.TreasureChestDao

/**
 * Holds the module plus the carousel, treasure chest and app config DAO providers, in the order of
 * the module method's parameters.
 */
class DomainModule_ProvideCarouselServiceFactory(val module: DomainModule,
                                                 val carouselDAOProvider: Provider<CarouselDAO>,
                                                 val treasureChestDaoProvider : Provider<TreasureChestDao>,
                                                 val appDataConfigDAOProvider: Provider<AppDataConfigDAO>
): Provider<CarouselService> {
    override fun get(): CarouselService {
        // The providers are called left to right within one expression, then the module builds a
        // new carousel service from their results.
        return module.provideCarouselService(carouselDAOProvider.get(), treasureChestDaoProvider.get(), appDataConfigDAOProvider.get())
    }
}
