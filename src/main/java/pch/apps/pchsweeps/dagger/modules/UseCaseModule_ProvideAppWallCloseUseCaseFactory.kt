/*
 * Supplies a new AppWallCloseUseCaseImpl on each get(), built from NewAppWallService,
 * AppWallLogService and SessionService taken from their providers at call time.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.NewAppWallService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.app_wall_v2.AppWallLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.AppWallCloseUseCaseImpl

class UseCaseModule_ProvideAppWallCloseUseCaseFactory
(@JvmField val module: UseCaseModule,
 @JvmField val newAppWallServiceProvider: Provider<NewAppWallService>,
 @JvmField val appWallLogServiceProvider: Provider<AppWallLogService>,
 @JvmField val sessionServiceProvider: Provider<SessionService>) : Provider<AppWallCloseUseCaseImpl> {

    override fun get(): AppWallCloseUseCaseImpl {
        // The arguments are positional: wall service, log service, then session service.
        // Reordering them here needs a matching change to AppWallCloseUseCaseImpl's parameter
        // list.
        return AppWallCloseUseCaseImpl(newAppWallServiceProvider.get(), appWallLogServiceProvider.get(),
                                       sessionServiceProvider.get())
    }
}
