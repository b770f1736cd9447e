package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogServiceImpl
import pch.apps.pchsweeps.persistence.promo.PromoDAO
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogService

/**
 * A fresh CalvaRaLogServiceImpl is returned on every get, built from three providers read in
 * the same order as the constructor parameters.
 */
class DomainModule_ProvideCalvaRaLogServiceFactory(
    val module: DomainModule,
    val analyticsManagerProvider: Provider<AnalyticsManagerEngine>,
    val myTrueTimeProvider: Provider<MyTrueTime>,
    val promoDAOProvider: Provider<PromoDAO>
) : Provider<CalvaRaLogService> {
    override fun get(): CalvaRaLogService = CalvaRaLogServiceImpl(
        analyticsManagerProvider.get(),
        myTrueTimeProvider.get(),
        promoDAOProvider.get()
    )
}
