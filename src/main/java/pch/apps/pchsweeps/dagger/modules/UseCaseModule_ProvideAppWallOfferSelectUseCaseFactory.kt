/*
 * Supplies a new AppWallOfferSelectUseCaseImpl on each get(). Four services come from their
 * providers, but the events timer manager is not injected directly. It is taken from the
 * ActivityHandler's current activity, so the result depends on which activity is active when get()
 * runs.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.NewAppWallService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.app_wall_v2.AppWallLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.AppWallOfferSelectUseCaseImpl
import pch.apps.pchsweeps.services.timer.EventsTimerManager

class UseCaseModule_ProvideAppWallOfferSelectUseCaseFactory
(@JvmField val module: UseCaseModule,
 @JvmField val activityHandlerProvider: Provider<ActivityHandler>,
 @JvmField val appDataServiceProvider: Provider<AppDataService>,
 @JvmField val newAppWallServiceProvider: Provider<NewAppWallService>,
 @JvmField val appWallLogServiceProvider: Provider<AppWallLogService>,
 @JvmField val sessionServiceProvider: Provider<SessionService>) : Provider<AppWallOfferSelectUseCaseImpl> {

    override fun get(): AppWallOfferSelectUseCaseImpl {
        val activityHandler = activityHandlerProvider.get()
        val appDataService = appDataServiceProvider.get()
        val newAppWallService = newAppWallServiceProvider.get()
        val appWallLogService = appWallLogServiceProvider.get()
        val sessionService = sessionServiceProvider.get()
        // The current activity acts as the events timer manager
        val eventsTimerManager = activityHandler.activity as EventsTimerManager
        // eventsTimerManager goes second in the argument list, between appDataService and
        // newAppWallService.
        return AppWallOfferSelectUseCaseImpl(appDataService,
                                             eventsTimerManager,
                                             newAppWallService,
                                             appWallLogService,
                                             sessionService)
    }
}
