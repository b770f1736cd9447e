/*
 * Supplies a new AppWallFyberShownUseCaseImpl on each get(). It uses the same two providers as the
 * Fyber close factory, with the log service first and the session service second.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.app_wall_v2.AppWallLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_fyber.AppWallFyberShownUseCaseImpl

class UseCaseModule_ProvideAppWallFyberShownUseCaseFactory
(@JvmField val module: UseCaseModule,
 @JvmField val appWallLogServiceProvider: Provider<AppWallLogService>,
 @JvmField val sessionServiceProvider: Provider<SessionService>) : Provider<AppWallFyberShownUseCaseImpl> {

    override fun get(): AppWallFyberShownUseCaseImpl {
        // Each call queries both providers afresh, so the returned use case holds whatever
        // instances they yield at that moment.
        return AppWallFyberShownUseCaseImpl(appWallLogServiceProvider.get(),
                                            sessionServiceProvider.get())
    }
}
