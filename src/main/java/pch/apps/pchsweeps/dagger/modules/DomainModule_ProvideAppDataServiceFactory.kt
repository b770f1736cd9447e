/*
 * Provider that builds the app data service on demand. It collects the eight dependencies from
 * their providers and passes them to DomainModule.provideAppDataService.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.persistence.app_data.AppDataDAO
import pch.apps.pchsweeps.persistence.carousel.CarouselDAO
import pch.apps.pchsweeps.persistence.content_path_data.ContentPathDataDAO
import pch.apps.pchsweeps.persistence.mid_tier_two.MidTierTwoDAO
import pch.apps.pchsweeps.persistence.tournament.TournamentDao
import pch.apps.pchsweeps.utils.AppPref

/**
 * The provider fields follow the order of the module method's parameters, which keeps the
 * forwarding in get() a direct one-to-one mapping.
 */
class DomainModule_ProvideAppDataServiceFactory(
    val module: DomainModule,
    val appLoadManagerProvider: Provider<AppLoadManager>,
    val appPrefProvider: Provider<AppPref>,
    val midTierTwoDAOProvider: Provider<MidTierTwoDAO>,
    val appDataDAOProvider: Provider<AppDataDAO>,
    val tournamentDaoProvider: Provider<TournamentDao>,
    val sessionServiceProvider: Provider<SessionService>,
    val contentPathDataDAOProvider: Provider<ContentPathDataDAO>,
    val carouselDAOProvider: Provider<CarouselDAO>
) : Provider<AppDataService> {

    override fun get(): AppDataService {
        // Queries each provider once, left to right, on every call, so repeated calls yield a new
        // service each time. Whether the dependencies are shared between calls depends on how
        // their own providers are bound.
        return module.provideAppDataService(appLoadManagerProvider.get(),
            appPrefProvider.get(),
            midTierTwoDAOProvider.get(),
            appDataDAOProvider.get(),
            tournamentDaoProvider.get(),
            sessionServiceProvider.get(),
            contentPathDataDAOProvider.get(),
            carouselDAOProvider.get())
    }

}
