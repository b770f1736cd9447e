/*
 * Builds the custom popup log service on request from the analytics engine, time source and promo
 * DAO providers.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.custom_popup.CustomPopupLogService
import pch.apps.pchsweeps.persistence.promo.PromoDAO

/**
 * The fields mirror the parameter list of provideCustomPopupLogService one to one.
 */
class DomainModule_ProvideCustomPopupLogServiceFactory(
    val module: DomainModule,
    val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>,
    val myTrueTimeProvider: Provider<MyTrueTime>,
    val promoDAOProvider: Provider<PromoDAO>
) : Provider<CustomPopupLogService> {

    override fun get(): CustomPopupLogService {
        // Arguments are fetched left to right before the module method runs. Any exception from a
        // provider reaches the caller, and no service is created.
        return module.provideCustomPopupLogService(analyticsManagerEngineProvider.get(),
            myTrueTimeProvider.get(),
            promoDAOProvider.get())
    }

}
