/*
 * Provider that forwards a config launcher DAO and the exception cache to
 * DomainModule.provideConfigLauncherService.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.config_launcher.ConfigLauncherService
import pch.apps.pchsweeps.persistence.config_launcher.ConfigLauncherDAO
import pch.apps.pchsweeps.persistence.exception_logging.ExceptionCache

class DomainModule_ProvideConfigLauncherServiceFactory(
    val module: DomainModule,
    val configLauncherDAOProvider: Provider<ConfigLauncherDAO>,
    val exceptionCacheProvider: Provider<ExceptionCache>
) : Provider<ConfigLauncherService> {

    override fun get(): ConfigLauncherService {
        // Both providers are queried on every call in parameter order, and a new service is
        // returned each time.
        return module.provideConfigLauncherService(configLauncherDAOProvider.get(), exceptionCacheProvider.get())
    }

}
