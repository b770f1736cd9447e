/*
 * Builds the app wall service through DomainModule.provideAppWallService. The application object,
 * the app wall DAO and the advertising ID helper each come from a separate provider.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.mvp.domain.services.appwall.AppWallService
import pch.apps.pchsweeps.persistence.appwall.AppWallDao
import pch.apps.pchsweeps.utils.AdvertisingIdClientHelper

class DomainModule_ProvideAppWallServiceFactory(
    val module: DomainModule,
    val pchAppProvider: Provider<PCHApp>,
    val appWallDaoProvider: Provider<AppWallDao>,
    val advertisingIdClientHelperProvider: Provider<AdvertisingIdClientHelper>
) : Provider<AppWallService> {

    override fun get(): AppWallService {
        // Every call asks each provider again, so the application object comes from its provider
        // rather than being held here.
        return module.provideAppWallService(pchAppProvider.get(),
            appWallDaoProvider.get(),
            advertisingIdClientHelperProvider.get())
    }

}
