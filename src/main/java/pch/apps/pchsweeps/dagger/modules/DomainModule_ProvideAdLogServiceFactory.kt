/*
 * Adapts DomainModule.provideAdLogService to a javax.inject Provider, pulling each dependency from
 * its own provider when asked.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.persistence.promo.PromoDAO

/**
 * Keeps the module and one provider per parameter; nothing is resolved until get() runs.
 */
class DomainModule_ProvideAdLogServiceFactory(
    val module: DomainModule,
    val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>,
    val myTrueTimeProvider: Provider<MyTrueTime>,
    val promoDAOProvider: Provider<PromoDAO>
) : Provider<AdLogService> {

    override fun get(): AdLogService {
        // Arguments are evaluated left to right, so the providers are queried in parameter order.
        // If one throws, no service is built.
        return module.provideAdLogService(analyticsManagerEngineProvider.get(),
            myTrueTimeProvider.get(),
            promoDAOProvider.get())
    }

}
