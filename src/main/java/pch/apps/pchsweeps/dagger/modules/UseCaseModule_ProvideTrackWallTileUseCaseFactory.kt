/*
 * Supplies TrackWallTileUseCase instances built from app data, session and wall-tile log services,
 * which are resolved through providers only when get() runs.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.tile.WallTileLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackWallTileUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackWallTileUseCase

class UseCaseModule_ProvideTrackWallTileUseCaseFactory(
    val instance: UseCaseModule,
    val appDataServiceProvider: Provider<AppDataService>,
    val sessionServiceProvider: Provider<SessionService>,
    val wallTileLogServiceProvider: Provider<WallTileLogService>
) : Provider<TrackWallTileUseCase> {

    /**
     * Each call constructs a new TrackWallTileUseCaseImpl; its arguments are positional, so their
     * order here must follow the Impl constructor, with app data first and the wall-tile log
     * service last.
     */
    override fun get(): TrackWallTileUseCase {
        return TrackWallTileUseCaseImpl(
            appDataServiceProvider.get(),
            sessionServiceProvider.get(),
            wallTileLogServiceProvider.get()
        )
    }

}
