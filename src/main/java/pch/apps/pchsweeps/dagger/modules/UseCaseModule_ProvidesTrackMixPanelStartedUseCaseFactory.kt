/*
 * Supplies a TrackMixPanelStartedUseCase whose only dependency is a SessionLogService taken from
 * its provider.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackMixPanelStartedUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackMixPanelStartedUseCase

class UseCaseModule_ProvidesTrackMixPanelStartedUseCaseFactory(val useCaseModule: UseCaseModule, val sessionLogServiceProvider: Provider<SessionLogService>) : Provider<TrackMixPanelStartedUseCase> {
    override fun get(): TrackMixPanelStartedUseCase {
        // A new TrackMixPanelStartedUseCaseImpl is constructed on every call; the log service
        // comes from the provider each time.
        val provided = TrackMixPanelStartedUseCaseImpl(sessionLogServiceProvider.get())
        return provided
    }
}
