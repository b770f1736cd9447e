/*
 * Creates InitVerifyEmailUseCaseImpl from app data, registration and session services, all fetched
 * through providers on each get(). It returns the concrete Impl type rather than an interface.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.registration.RegistrationService
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.InitVerifyEmailUseCaseImpl

class UseCaseModule_ProvidesInitVerifyEmailUseCaseFactory(
    val module: UseCaseModule,
    val appDataServiceProvider: Provider<AppDataService>,
    val registrationServiceProvider: Provider<RegistrationService>,
    val sessionServiceProvider: Provider<SessionService>
) : Provider<InitVerifyEmailUseCaseImpl> {
    /**
     * A block body is used so the three services land in named locals before construction.
     */
    override fun get(): InitVerifyEmailUseCaseImpl {
        // Providers are resolved in declaration order; the use case takes them in a different order
        val appDataService = appDataServiceProvider.get()
        val registrationService = registrationServiceProvider.get()
        val sessionService = sessionServiceProvider.get()
        // The named locals let the session and registration services swap positions for the
        // constructor without changing the fetch order above.
        return InitVerifyEmailUseCaseImpl(appDataService, sessionService, registrationService)
    }
}
