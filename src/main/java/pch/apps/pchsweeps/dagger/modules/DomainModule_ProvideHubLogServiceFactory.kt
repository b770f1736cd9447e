/*
 * Builds a HubLogService on demand: every get call takes one value from each of the analytics,
 * time and promo DAO providers and passes them to a new HubLogServiceImpl.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.hub.HubLogServiceImpl
import pch.apps.pchsweeps.persistence.promo.PromoDAO
import pch.apps.pchsweeps.mvp.domain.services.log.hub.HubLogService

class DomainModule_ProvideHubLogServiceFactory(
    val module: DomainModule,
    val analyticsManagerProvider: Provider<AnalyticsManagerEngine>,
    val myTrueTimeProvider: Provider<MyTrueTime>,
    val promoDAOProvider: Provider<PromoDAO>
) : Provider<HubLogService> {
    /**
     * Arguments are evaluated left to right, so the providers are called in the same order as the
     * fields.
     */
    override fun get(): HubLogService = HubLogServiceImpl(
        analyticsManagerProvider.get(),
        myTrueTimeProvider.get(),
        promoDAOProvider.get()
    )
}
