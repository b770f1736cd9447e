/*
 * Supplies a new AppWallFyberCloseUseCaseImpl on each get(). It needs only AppWallLogService and
 * SessionService, unlike the non-Fyber close use case, which also takes NewAppWallService.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.app_wall_v2.AppWallLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_fyber.AppWallFyberCloseUseCaseImpl

class UseCaseModule_ProvideAppWallFyberCloseUseCaseFactory
(@JvmField val module: UseCaseModule,
 @JvmField val appWallLogServiceProvider: Provider<AppWallLogService>,
 @JvmField val sessionServiceProvider: Provider<SessionService>) : Provider<AppWallFyberCloseUseCaseImpl> {

    override fun get(): AppWallFyberCloseUseCaseImpl {
        // The log service comes first and the session service second, matching the constructor's
        // positional order.
        return AppWallFyberCloseUseCaseImpl(appWallLogServiceProvider.get(),
                                            sessionServiceProvider.get())
    }
}
