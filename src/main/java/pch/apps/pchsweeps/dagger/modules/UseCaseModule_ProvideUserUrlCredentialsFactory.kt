package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.user_details.UserDetailsService
import pch.apps.pchsweeps.mvp.domain.use_cases.user.FetchUserUrlCredentialsUseCaseImpl

/**
 * Produces a new FetchUserUrlCredentialsUseCaseImpl per get(), depending only on user details.
 */
class UseCaseModule_ProvideUserUrlCredentialsFactory(
    val instance: UseCaseModule,
    val userDetailsServiceProvider: Provider<UserDetailsService>
) : Provider<Any> {

    override fun get(): Any {
        return FetchUserUrlCredentialsUseCaseImpl(
            userDetailsServiceProvider.get()
        )
    }

}
