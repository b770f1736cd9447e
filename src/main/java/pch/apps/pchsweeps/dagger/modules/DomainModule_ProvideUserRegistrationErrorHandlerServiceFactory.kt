/*
 * Supplies UserRegistrationErrorHandlerService as an implementation built over the registration
 * DAO.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.UserRegistrationErrorHandlerServiceImpl
import pch.apps.pchsweeps.persistence.authentication.RegistrationDAO
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.UserRegistrationErrorHandlerService

class DomainModule_ProvideUserRegistrationErrorHandlerServiceFactory(
        val module: DomainModule,
        val registrationDaoProvider: Provider<RegistrationDAO>
) : Provider<UserRegistrationErrorHandlerService> {
    /**
     * Reads the registration DAO provider once per call and wraps the result in a new handler
     * service. No state is kept here.
     */
    override fun get(): UserRegistrationErrorHandlerService = UserRegistrationErrorHandlerServiceImpl(registrationDaoProvider.get())
}
