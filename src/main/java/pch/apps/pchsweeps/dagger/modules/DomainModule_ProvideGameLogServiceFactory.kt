/*
 * Builds a GameLogService on demand: each get call asks the analytics, time and promo DAO
 * providers for one value apiece and hands them to a new GameLogServiceImpl.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.game.GameLogServiceImpl
import pch.apps.pchsweeps.persistence.promo.PromoDAO
import pch.apps.pchsweeps.mvp.domain.services.log.game.GameLogService

class DomainModule_ProvideGameLogServiceFactory(
    val module: DomainModule,
    val analyticsManagerProvider: Provider<AnalyticsManagerEngine>,
    val myTrueTimeProvider: Provider<MyTrueTime>,
    val promoDAOProvider: Provider<PromoDAO>
) : Provider<GameLogService> {
    /**
     * Kotlin evaluates arguments left to right, so analytics is requested before time, then the
     * promo DAO.
     */
    override fun get(): GameLogService = GameLogServiceImpl(
        analyticsManagerProvider.get(),
        myTrueTimeProvider.get(),
        promoDAOProvider.get()
    )
}
