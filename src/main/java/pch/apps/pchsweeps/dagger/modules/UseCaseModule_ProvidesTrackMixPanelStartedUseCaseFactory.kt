package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackMixPanelStartedUseCaseImpl

/**
 * Single-dependency factory; each get() pulls the log service provider again and wraps it in a new
 * instance.
 */
class UseCaseModule_ProvidesTrackMixPanelStartedUseCaseFactory(val useCaseModule: UseCaseModule, val sessionLogServiceProvider: Provider<SessionLogService>) : Provider<Any> {
    override fun get(): Any {
        val provided = TrackMixPanelStartedUseCaseImpl(sessionLogServiceProvider.get())
        return provided
    }
}
