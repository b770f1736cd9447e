/*
 * Supplies WallTileLogService by wrapping analytics, MyTrueTime and the promo DAO in a
 * WallTileLogServiceImpl. It has the same three dependencies as the slots and splash log
 * factories.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.tile.WallTileLogServiceImpl
import pch.apps.pchsweeps.persistence.promo.PromoDAO
import pch.apps.pchsweeps.mvp.domain.services.log.tile.WallTileLogService

/**
 * Builds a WallTileLogServiceImpl. Each get() makes a fresh instance.
 */
class DomainModule_ProvideWallTileLogServiceFactory(
        val module: DomainModule,
        val analyticsManagerProvider: Provider<AnalyticsManagerEngine>,
        val myTrueTimeProvider: Provider<MyTrueTime>,
        val promoDaoProvider: Provider<PromoDAO>
) : Provider<WallTileLogService> {
    /**
     * Each of the three providers is called once per request, left to right. The results pass by
     * position to the constructor.
     */
    override fun get(): WallTileLogService = WallTileLogServiceImpl(
            analyticsManagerProvider.get(),
            myTrueTimeProvider.get(),
            promoDaoProvider.get())
}
