/*
 * Supplies a VerifyEmailUseCase from registration, session and app data services. The services are
 * resolved from their providers in field order but handed to VerifyEmailUseCaseImpl in the reverse
 * order.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.registration.RegistrationService
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.verify_email.VerifyEmailUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.verify_email.VerifyEmailUseCase

class UseCaseModule_ProvidesVerifyEmailUseCaseFactory(val useCaseModule: UseCaseModule, val registrationServiceProvider: Provider<RegistrationService>, val sessionServiceProvider: Provider<SessionService>, val appDataServiceProvider: Provider<AppDataService>) : Provider<VerifyEmailUseCase> {
    override fun get(): VerifyEmailUseCase {
        // The three providers are read one after another into locals before construction:
        // registration, then session, then app data.
        val registrationService = registrationServiceProvider.get()
        val sessionService = sessionServiceProvider.get()
        val appDataService = appDataServiceProvider.get()
        // The constructor takes app data first and registration last, which is the reverse of this
        // factory's field and fetch order. The locals must be passed in exactly this sequence.
        val provided = VerifyEmailUseCaseImpl(appDataService, sessionService, registrationService)
        return provided
    }
}
