/*
 * Supplies a RegistrationEventsUseCase backed by the session log service and the session service,
 * exposing only the interface type to whoever injects it.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.RegistrationEventsUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.RegistrationEventsUseCase

class UseCaseModule_ProvidesRegistrationEventsUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionLogServiceProvider: Provider<SessionLogService>,
    @JvmField val sessionServiceProvider: Provider<SessionService>
) : Provider<RegistrationEventsUseCase> {

    override fun get(): RegistrationEventsUseCase {
        val sessionLogService = sessionLogServiceProvider.get()
        val sessionService = sessionServiceProvider.get()
        // The log service is fetched first, yet the constructor takes the session service first.
        // Keep the named locals when editing rather than relying on fetch order.
        return RegistrationEventsUseCaseImpl(sessionService, sessionLogService)
    }
}
