/*
 * Produces a TilesSubscreenPresenterImpl whenever it is requested, drawing six collaborators from
 * their providers: the app data, session and user details services, the ActionPathHelper, the
 * TrackWallTileUseCase and the ExclusiveSweepEventsUseCase.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.user_details.UserDetailsService
import pch.apps.pchsweeps.mvp.domain.use_cases.exclusive_sweeps.ExclusiveSweepEventsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackWallTileUseCase
import pch.apps.pchsweeps.mvp.presenter.TilesSubscreenPresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper

/**
 * Each constructor parameter is a Provider rather than the instance itself, so nothing is resolved
 * until get() runs.
 */
class FragmentPresentersModule_ProvideTilesSubscreenPresenterFactory(
        val module: FragmentPresentersModule,
        val appDataServiceProvider: Provider<AppDataService>,
        val sessionServiceProvider: Provider<SessionService>,
        val userDetailsServiceProvider: Provider<UserDetailsService>,
        val actionPathHelperProvider: Provider<ActionPathHelper>,
        val trackWallTileUseCaseProvider: Provider<TrackWallTileUseCase>,
        val exclusiveSweepEventsUseCaseProvider: Provider<ExclusiveSweepEventsUseCase>) :
        Provider<TilesSubscreenPresenterImpl> {

    /**
     * Resolves all six dependencies into locals first, then passes them in the order the
     * constructor expects; a failure in any provider stops the call before construction, and each
     * successful call creates a separate presenter.
     */
    override fun get(): TilesSubscreenPresenterImpl {

        val appDataService = appDataServiceProvider.get()
        val sessionService = sessionServiceProvider.get()
        val userDetailsServiceService = userDetailsServiceProvider.get()
        val actionPathHelper = actionPathHelperProvider.get()
        val trackWallTileUseCase = trackWallTileUseCaseProvider.get()
        val exclusiveSweepEventsUseCase = exclusiveSweepEventsUseCaseProvider.get()

        return TilesSubscreenPresenterImpl(appDataService,
                sessionService,
                userDetailsServiceService,
                actionPathHelper,
                trackWallTileUseCase,
                exclusiveSweepEventsUseCase)

    }
}
