/*
 * Builds MiniRegPlusUseCaseImpl for injection: get() pulls one value from each of four providers
 * and hands them to the use case constructor. The factory keeps nothing but the providers it was
 * given, so every call repeats the whole lookup.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.UserRegistrationErrorHandlerService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.registration.RegistrationService
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.MiniRegPlusUseCaseImpl

class UseCaseModule_ProvidesMiniRegPlusUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val registrationServiceProvider: Provider<RegistrationService>,
    @JvmField val userRegistrationErrorHandlerServiceProvider: Provider<UserRegistrationErrorHandlerService>,
    @JvmField val appDataServiceProvider: Provider<AppDataService>
) : Provider<MiniRegPlusUseCaseImpl> {
    /**
     * Returns a new use case on each call.
     */
    override fun get(): MiniRegPlusUseCaseImpl {
        // Providers are asked in the same order as the constructor takes its arguments. If any
        // get() throws, the later providers are not asked and no use case is built.
        val sessionService = sessionServiceProvider.get()
        val registrationService = registrationServiceProvider.get()
        val userRegistrationErrorHandlerService = userRegistrationErrorHandlerServiceProvider.get()
        val appDataService = appDataServiceProvider.get()
        return MiniRegPlusUseCaseImpl(
            sessionService,
            registrationService,
            userRegistrationErrorHandlerService,
            appDataService
        )
    }
}
