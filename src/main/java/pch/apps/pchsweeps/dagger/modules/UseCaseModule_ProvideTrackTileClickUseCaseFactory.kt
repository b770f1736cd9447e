/*
 * Supplies TrackTileClickUseCase instances built from app data, session and navigation-log
 * services, each drawn from its provider at the moment get() runs.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackTileClickUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackTileClickUseCase

class UseCaseModule_ProvideTrackTileClickUseCaseFactory(
    val instance: UseCaseModule,
    val appDataServiceProvider: Provider<AppDataService>,
    val sessionServiceProvider: Provider<SessionService>,
    val navigationLogServiceProvider: Provider<NavigationLogService>
) : Provider<TrackTileClickUseCase> {

    /**
     * Returns a fresh TrackTileClickUseCaseImpl on every call, typed as the interface so callers
     * depend only on TrackTileClickUseCase; the three providers are resolved in argument order.
     */
    override fun get(): TrackTileClickUseCase {
        return TrackTileClickUseCaseImpl(
            appDataServiceProvider.get(),
            sessionServiceProvider.get(),
            navigationLogServiceProvider.get()
        )
    }
}
