/*
 * Supplies a TrackSignOutUseCaseImpl built from a SessionLogService and the PCHApp instance, both
 * taken from providers.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackSignOutUseCaseImpl

class UseCaseModule_ProvidesTrackSignOutUseCaseFactory(
        val useCaseModule: UseCaseModule, val sessionLogServiceProvider: Provider<SessionLogService>, val appProvider: Provider<PCHApp>) : Provider<TrackSignOutUseCaseImpl> {
    /**
     * The result type is the concrete class. Each call builds a new instance around whatever the
     * two providers return.
     */
    override fun get(): TrackSignOutUseCaseImpl {
        val provided = TrackSignOutUseCaseImpl(sessionLogServiceProvider.get(), appProvider.get())
        return provided
    }
}
