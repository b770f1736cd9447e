/*
 * Supplies SlotsLogService by wrapping analytics, MyTrueTime and the promo DAO in a
 * SlotsLogServiceImpl. Each call takes one value from every provider, so those providers decide
 * whether the dependencies are shared.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.slots.SlotsLogServiceImpl
import pch.apps.pchsweeps.persistence.promo.PromoDAO
import pch.apps.pchsweeps.mvp.domain.services.log.slots.SlotsLogService

/**
 * Builds a SlotsLogServiceImpl. Every get() makes a fresh instance.
 */
class DomainModule_ProvideSlotsLogServiceFactory(
        val module: DomainModule,
        val analyticsManagerProvider: Provider<AnalyticsManagerEngine>,
        val myTrueTimeProvider: Provider<MyTrueTime>,
        val promoDaoProvider: Provider<PromoDAO>
) : Provider<SlotsLogService> {
    /**
     * Arguments are evaluated left to right: analytics first, then time, then the promo DAO, in
     * the constructor's positional order.
     */
    override fun get(): SlotsLogService = SlotsLogServiceImpl(
            analyticsManagerProvider.get(),
            myTrueTimeProvider.get(),
            promoDaoProvider.get())
}
