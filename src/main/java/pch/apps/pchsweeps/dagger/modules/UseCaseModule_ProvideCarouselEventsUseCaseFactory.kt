/*
 * Supplies a new MissionEventsUseCaseImpl on each get(). That is the type this Provider yields,
 * even though the class name mentions carousel events. Each instance is built from five services
 * fetched at call time.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.hub.HubLogService
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.MissionEventsUseCaseImpl

class UseCaseModule_ProvideCarouselEventsUseCaseFactory
(@JvmField val module: UseCaseModule,
 @JvmField val appDataServiceProvider: Provider<AppDataService>,
 @JvmField val sessionServiceProvider: Provider<SessionService>,
 @JvmField val hubLogServiceProvider: Provider<HubLogService>,
 @JvmField val userAttributionServiceProvider: Provider<UserAttributionService>,
 @JvmField val promoServiceProvider: Provider<PromoService>) : Provider<MissionEventsUseCaseImpl> {

    override fun get(): MissionEventsUseCaseImpl {
        // Arguments are fetched left to right in constructor order: app data, session, hub log,
        // user attribution, then promo. Any change to MissionEventsUseCaseImpl's parameter order
        // must be mirrored here.
        return MissionEventsUseCaseImpl(appDataServiceProvider.get(), sessionServiceProvider.get(),
                                        hubLogServiceProvider.get(), userAttributionServiceProvider.get(),
                                        promoServiceProvider.get())
    }
}
