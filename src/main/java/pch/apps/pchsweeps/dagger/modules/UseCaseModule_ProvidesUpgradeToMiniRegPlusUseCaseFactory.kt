/*
 * Supplies an UpgradeToMiniRegPlusUseCaseImpl from four services: session, registration,
 * registration error handling and app data. All four are pulled from providers on each get() call.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.UserRegistrationErrorHandlerService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.registration.RegistrationService
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.UpgradeToMiniRegPlusUseCaseImpl

/**
 * The four dependencies appear in the same order as the first four dependencies of the
 * full-registration factory. The result type is the concrete class.
 */
class UseCaseModule_ProvidesUpgradeToMiniRegPlusUseCaseFactory(val useCaseModule: UseCaseModule, val sessionServiceProvider: Provider<SessionService>, val registrationServiceProvider: Provider<RegistrationService>, val errorHandlerServiceProvider: Provider<UserRegistrationErrorHandlerService>, val appDataServiceProvider: Provider<AppDataService>) : Provider<UpgradeToMiniRegPlusUseCaseImpl> {
    override fun get(): UpgradeToMiniRegPlusUseCaseImpl {
        // Each call builds a new instance, passing the arguments positionally in field order.
        val provided = UpgradeToMiniRegPlusUseCaseImpl(sessionServiceProvider.get(), registrationServiceProvider.get(), errorHandlerServiceProvider.get(), appDataServiceProvider.get())
        return provided
    }
}
