/*
 * Supplies TrackMailOptInsLogService by combining analytics, the authentication DAO, MyTrueTime
 * and the promo DAO into TrackMailOptInsLogServiceImpl. Unlike the slots, splash and wall tile log
 * factories, it adds AuthenticateDAO as a second argument.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.mail_opt_in.TrackMailOptInsLogServiceImpl
import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAO
import pch.apps.pchsweeps.persistence.promo.PromoDAO
import pch.apps.pchsweeps.mvp.domain.services.log.mail_opt_in.TrackMailOptInsLogService

/**
 * Builds a TrackMailOptInsLogServiceImpl. Each get() creates a new instance.
 */
class DomainModule_ProvideTrackMailOptInsLogServiceFactory(
        val module: DomainModule,
        val analyticsManagerProvider: Provider<AnalyticsManagerEngine>,
        val authenticateDaoProvider: Provider<AuthenticateDAO>,
        val myTrueTimeProvider: Provider<MyTrueTime>,
        val promoDaoProvider: Provider<PromoDAO>
) : Provider<TrackMailOptInsLogService> {
    /**
     * Each call fetches one value from all four providers, in the order analytics, auth DAO, time,
     * promo DAO, and passes them by position.
     */
    override fun get(): TrackMailOptInsLogService = TrackMailOptInsLogServiceImpl(
            analyticsManagerProvider.get(),
            authenticateDaoProvider.get(),
            myTrueTimeProvider.get(),
            promoDaoProvider.get())
}
