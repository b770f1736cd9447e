/*
 * Builds a SessionLogService on demand: each get call takes one value from each of four providers
 * (analytics engine, time source, email events DAO, promo DAO) and hands them to a new
 * SessionLogServiceImpl. A fresh service comes out of every call.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogServiceImpl
import pch.apps.pchsweeps.persistence.email.EmailEventsDAO
import pch.apps.pchsweeps.persistence.promo.PromoDAO
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService

class DomainModule_ProvideSessionLogServiceFactory(
    val module: DomainModule,
    val analyticsManagerProvider: Provider<AnalyticsManagerEngine>,
    val myTrueTimeProvider: Provider<MyTrueTime>,
    val emailEventsDAOProvider: Provider<EmailEventsDAO>,
    val promoDAOProvider: Provider<PromoDAO>
) : Provider<SessionLogService> {
    /**
     * The providers are called left to right, matching the field order, and each one is called
     * exactly once per get.
     */
    override fun get(): SessionLogService = SessionLogServiceImpl(
        analyticsManagerProvider.get(),
        myTrueTimeProvider.get(),
        emailEventsDAOProvider.get(),
        promoDAOProvider.get()
    )
}
