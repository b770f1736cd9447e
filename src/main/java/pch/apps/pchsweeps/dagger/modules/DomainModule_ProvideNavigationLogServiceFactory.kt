/*
 * Creates a NavigationLogService on demand: each get call pulls one analytics engine, one time
 * source and one promo DAO from their providers and builds a new NavigationLogServiceImpl from
 * them.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogServiceImpl
import pch.apps.pchsweeps.persistence.promo.PromoDAO
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService

class DomainModule_ProvideNavigationLogServiceFactory(
    val module: DomainModule,
    val analyticsManagerProvider: Provider<AnalyticsManagerEngine>,
    val myTrueTimeProvider: Provider<MyTrueTime>,
    val promoDAOProvider: Provider<PromoDAO>
) : Provider<NavigationLogService> {
    /**
     * Providers are called left to right, matching field order, and each is called once per get.
     */
    override fun get(): NavigationLogService = NavigationLogServiceImpl(
        analyticsManagerProvider.get(),
        myTrueTimeProvider.get(),
        promoDAOProvider.get()
    )
}
