/*
 * Provider for the daily cash service, combining the time source with the daily cash, game and app
 * config DAOs through DomainModule.provideDailyCashService.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.fenravio.DailyCashService
import pch.apps.pchsweeps.persistence.app_services.AppDataConfigDAO
import pch.apps.pchsweeps.persistence.fenravio.DailyCashDAO
import pch.apps.pchsweeps.persistence.game.GameDAO

/**
 * The providers run in this order: time source, daily cash DAO, game DAO, app config DAO. This is
 * the order the module method declares, so get() can forward them directly.
 */
class DomainModule_ProvideDailyCashServiceFactory(val module: DomainModule,
                                                  val myTrueTimeProvider: Provider<MyTrueTime>,
                                                  val dailyCashDAOProvider: Provider<DailyCashDAO>,
                                                  val gameDAOProvider: Provider<GameDAO>,
                                                  val appDataConfigDAOProvider: Provider<AppDataConfigDAO>): Provider<DailyCashService>{
    override fun get(): DailyCashService {
        // All four providers are queried in that order on each call, and the result is a new
        // service each time.
        return module.provideDailyCashService(myTrueTimeProvider.get(), dailyCashDAOProvider.get(), gameDAOProvider.get(), appDataConfigDAOProvider.get())
    }

}
