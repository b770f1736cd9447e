/*
 * Supplies a TrackInstallEventUseCaseImpl built from a SessionService and a SessionLogService,
 * each taken from its provider whenever get() is called.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackInstallEventUseCaseImpl

class UseCaseModule_ProvidesTrackInstallEventUseCaseFactory(
        val useCaseModule: UseCaseModule, val sessionServiceProvider: Provider<SessionService>, val sessionLogServiceProvider: Provider<SessionLogService>) : Provider<TrackInstallEventUseCaseImpl> {
    /**
     * The declared result is the concrete TrackInstallEventUseCaseImpl, not an interface, so
     * whatever consumes this provider is bound to that class.
     */
    override fun get(): TrackInstallEventUseCaseImpl {
        val provided = TrackInstallEventUseCaseImpl(sessionServiceProvider.get(), sessionLogServiceProvider.get())
        return provided
    }
}
