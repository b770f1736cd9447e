/*
 * Wraps provideAppNexusParamsService so Dagger can request the ad parameter service through a
 * Provider.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.ads.AppNexusParamsService
import pch.apps.pchsweeps.persistence.ads.AppNexusParamsDAO

class DomainModule_ProvideAppNexusParamsServiceFactory(
    val module: DomainModule,
    val appNexusParamsDAOProvider: Provider<AppNexusParamsDAO>
) : Provider<AppNexusParamsService> {

    override fun get(): AppNexusParamsService {
        // Fetches the DAO, then builds a fresh service on every call.
        return module.provideAppNexusParamsService(appNexusParamsDAOProvider.get())
    }

}
