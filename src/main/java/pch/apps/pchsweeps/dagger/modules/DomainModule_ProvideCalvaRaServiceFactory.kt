package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaServiceImpl
import pch.apps.pchsweeps.persistence.app_services.AppDataConfigDAO
import pch.apps.pchsweeps.persistence.calvara.CalvaRaDAO
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService

/**
 * Every get creates a new CalvaRaServiceImpl, so callers never share state through this factory
 * itself. The module field is unused.
 */
class DomainModule_ProvideCalvaRaServiceFactory(
    val module: DomainModule,
    val calvaRaDAOProvider: Provider<CalvaRaDAO>,
    val appDataConfigDAOProvider: Provider<AppDataConfigDAO>
) : Provider<CalvaRaService> {
    override fun get(): CalvaRaService = CalvaRaServiceImpl(
        calvaRaDAOProvider.get(),
        appDataConfigDAOProvider.get()
    )
}
