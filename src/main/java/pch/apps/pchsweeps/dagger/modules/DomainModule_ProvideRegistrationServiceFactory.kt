/*
 * Builds a RegistrationService on demand: every get call takes the registration DAO, token DAO and
 * user details DAO from their providers and passes them, in that order, to a new
 * RegistrationServiceImpl.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.registration.RegistrationServiceImpl
import pch.apps.pchsweeps.persistence.authentication.RegistrationDAO
import pch.apps.pchsweeps.persistence.authentication.TokenDAO
import pch.apps.pchsweeps.persistence.user_details.UserDetailsDAO
import pch.apps.pchsweeps.mvp.domain.services.authenticate.registration.RegistrationService

class DomainModule_ProvideRegistrationServiceFactory(
    val module: DomainModule,
    val registrationDAOProvider: Provider<RegistrationDAO>,
    val tokenDAOProvider: Provider<TokenDAO>,
    val userDetailsDAOProvider: Provider<UserDetailsDAO>
) : Provider<RegistrationService> {
    /**
     * The provider calls run left to right, so the registration DAO is requested first and the
     * user details DAO last.
     */
    override fun get(): RegistrationService = RegistrationServiceImpl(
        registrationDAOProvider.get(),
        tokenDAOProvider.get(),
        userDetailsDAOProvider.get()
    )
}
