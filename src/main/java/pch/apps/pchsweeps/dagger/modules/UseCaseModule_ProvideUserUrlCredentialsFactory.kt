/*
 * Supplies FetchUserUrlCredentialsUseCase instances, wrapping a user details service resolved
 * through its provider on each get() call.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.user_details.UserDetailsService
import pch.apps.pchsweeps.mvp.domain.use_cases.user.FetchUserUrlCredentialsUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.user.FetchUserUrlCredentialsUseCase

class UseCaseModule_ProvideUserUrlCredentialsFactory(
    val instance: UseCaseModule,
    val userDetailsServiceProvider: Provider<UserDetailsService>
) : Provider<FetchUserUrlCredentialsUseCase> {

    /**
     * Each call returns a new FetchUserUrlCredentialsUseCaseImpl typed as the interface; the user
     * details service it receives is whatever the provider hands back at that moment.
     */
    override fun get(): FetchUserUrlCredentialsUseCase {
        return FetchUserUrlCredentialsUseCaseImpl(
            userDetailsServiceProvider.get()
        )
    }

}
