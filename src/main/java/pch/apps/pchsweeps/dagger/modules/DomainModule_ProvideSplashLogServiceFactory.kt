/*
 * Supplies SplashLogService by combining analytics, MyTrueTime and the promo DAO into a
 * SplashLogServiceImpl. It takes the same three dependencies, in the same order, as the slots log
 * factory.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.splash.SplashLogServiceImpl
import pch.apps.pchsweeps.persistence.promo.PromoDAO
import pch.apps.pchsweeps.mvp.domain.services.log.splash.SplashLogService

/**
 * Builds a SplashLogServiceImpl. Every get() makes a fresh instance.
 */
class DomainModule_ProvideSplashLogServiceFactory(
        val module: DomainModule,
        val analyticsManagerProvider: Provider<AnalyticsManagerEngine>,
        val myTrueTimeProvider: Provider<MyTrueTime>,
        val promoDaoProvider: Provider<PromoDAO>
) : Provider<SplashLogService> {
    /**
     * Each of the three providers is called once per request. The results pass straight to the
     * constructor, and no reference is kept in this factory.
     */
    override fun get(): SplashLogService = SplashLogServiceImpl(
            analyticsManagerProvider.get(),
            myTrueTimeProvider.get(),
            promoDaoProvider.get())
}
