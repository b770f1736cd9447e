/*
 * Supplies VerificationPstsupTriesUseCaseImpl instances from app data, registration and session
 * services, delivered as the concrete class. get() fetches the three services into locals, then
 * hands them to the constructor with session and registration swapped relative to fetch order.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.registration.RegistrationService
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.VerificationPstsupTriesUseCaseImpl

class UseCaseModule_ProvidesEmailVerificationPstsupTriesUseCaseFactory(
    val instance: UseCaseModule,
    val appDataServiceProvider: Provider<AppDataService>,
    val registrationServiceProvider: Provider<RegistrationService>,
    val sessionServiceProvider: Provider<SessionService>
    ) : Provider<VerificationPstsupTriesUseCaseImpl> {

    /**
     * Each call creates a new VerificationPstsupTriesUseCaseImpl; the providers run app data,
     * registration, session.
     */
    override fun get(): VerificationPstsupTriesUseCaseImpl {
        val appDataService = appDataServiceProvider.get()
        val registrationService = registrationServiceProvider.get()
        val sessionService = sessionServiceProvider.get()
        // Positional arguments go app data, session, registration to follow the Impl constructor.
        return VerificationPstsupTriesUseCaseImpl(
            appDataService,
            sessionService,
            registrationService
        )
    }

}
