/*
 * Provider that delivers an ErrorLogService by calling the module's provideDebugLogService method.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.debug.ErrorLogService
import pch.apps.pchsweeps.persistence.promo.PromoDAO

/**
 * The type it provides is ErrorLogService, so this factory serves requests for that interface.
 */
class DomainModule_ProvideDebugLogServiceFactory(
    val module: DomainModule,
    val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>,
    val myTrueTimeProvider: Provider<MyTrueTime>,
    val promoDAOProvider: Provider<PromoDAO>
) : Provider<ErrorLogService> {

    override fun get(): ErrorLogService {
        // Fetches the analytics engine, time source and promo DAO in order, then builds the
        // service. A provider that throws stops the call.
        return module.provideDebugLogService(analyticsManagerEngineProvider.get(),
            myTrueTimeProvider.get(),
            promoDAOProvider.get())
    }

}
