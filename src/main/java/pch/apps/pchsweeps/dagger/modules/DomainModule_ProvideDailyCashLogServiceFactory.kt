/*
 * Provider that supplies the daily cash log service by delegating to
 * DomainModule.provideDailyCashLogService.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService
import pch.apps.pchsweeps.persistence.promo.PromoDAO

/**
 * Holds one provider per module parameter; the same three provider types appear in each log
 * service factory in this package.
 */
class DomainModule_ProvideDailyCashLogServiceFactory(
    val module: DomainModule,
    val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>,
    val myTrueTimeProvider: Provider<MyTrueTime>,
    val promoDAOProvider: Provider<PromoDAO>
) : Provider<DailyCashLogService> {

    override fun get(): DailyCashLogService {
        // Each call pulls the three dependencies in order and returns a new log service built from
        // them.
        return module.provideDailyCashLogService(analyticsManagerEngineProvider.get(),
            myTrueTimeProvider.get(),
            promoDAOProvider.get())
    }

}
