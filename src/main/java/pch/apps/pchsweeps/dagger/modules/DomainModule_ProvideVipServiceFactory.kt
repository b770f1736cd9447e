/*
 * Supplies VipService by building a VipServiceImpl on top of AppDataService, SessionService and
 * the VIP DAO. Two inputs are services, so each call also runs whatever their own providers
 * construct.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.vip.VipServiceImpl
import pch.apps.pchsweeps.persistence.vip.VipDAO
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService

/**
 * Builds a VipServiceImpl from two other services and a DAO. Each get() creates a new instance.
 */
class DomainModule_ProvideVipServiceFactory(
        val module: DomainModule,
        val appDataServiceProvider: Provider<AppDataService>,
        val sessionServiceProvider: Provider<SessionService>,
        val vipDaoProvider: Provider<VipDAO>
) : Provider<VipService> {
    /**
     * The order is app data service, session service, then DAO, matching the constructor's
     * positional parameters.
     */
    override fun get(): VipService = VipServiceImpl(
            appDataServiceProvider.get(),
            sessionServiceProvider.get(),
            vipDaoProvider.get())
}
