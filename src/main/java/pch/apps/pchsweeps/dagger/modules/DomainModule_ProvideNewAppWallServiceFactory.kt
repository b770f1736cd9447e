/*
 * Creates a NewAppWallService on demand by taking the app wall DAO, time source and app data
 * config DAO from their providers, in that order, and passing them to a new NewAppWallServiceImpl.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.NewAppWallServiceImpl
import pch.apps.pchsweeps.persistence.app_services.AppDataConfigDAO
import pch.apps.pchsweeps.persistence.app_wall_v2.NewAppWallDAO
import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.NewAppWallService

class DomainModule_ProvideNewAppWallServiceFactory(
    val module: DomainModule,
    val newAppWallDAOProvider: Provider<NewAppWallDAO>,
    val myTrueTimeProvider: Provider<MyTrueTime>,
    val appDataConfigDAOProvider: Provider<AppDataConfigDAO>
) : Provider<NewAppWallService> {
    /**
     * The constructor order here matches the field order, so each provider is called once, top to
     * bottom.
     */
    override fun get(): NewAppWallService = NewAppWallServiceImpl(
        newAppWallDAOProvider.get(),
        myTrueTimeProvider.get(),
        appDataConfigDAOProvider.get()
    )
}
