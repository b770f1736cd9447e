/*
 * Provider for the app wall log service, forwarding three dependencies to
 * DomainModule.provideAppWallLogService.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.app_wall_v2.AppWallLogService
import pch.apps.pchsweeps.persistence.promo.PromoDAO

class DomainModule_ProvideAppWallLogServiceFactory(
    val module: DomainModule,
    val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>,
    val myTrueTimeProvider: Provider<MyTrueTime>,
    val promoDAOProvider: Provider<PromoDAO>
) : Provider<AppWallLogService> {

    override fun get(): AppWallLogService {
        // Resolves the analytics engine, time source and promo DAO in that order on each call,
        // then returns a new service. A failing provider stops the call before the service is
        // built.
        return module.provideAppWallLogService(analyticsManagerEngineProvider.get(),
            myTrueTimeProvider.get(),
            promoDAOProvider.get())
    }
}
