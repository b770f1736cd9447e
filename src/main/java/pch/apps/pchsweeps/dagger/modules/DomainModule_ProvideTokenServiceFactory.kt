/*
 * Supplies TokenService by passing the token DAO, the credential DAO, MyTrueTime and app
 * preferences into TokenServiceImpl. All the work happens in get(), which calls each of the four
 * providers once per request.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.authenticate.TokenServiceImpl
import pch.apps.pchsweeps.persistence.authentication.CredentialDAO
import pch.apps.pchsweeps.persistence.authentication.TokenDAO
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.mvp.domain.services.authenticate.TokenService

/**
 * Builds a TokenServiceImpl. Each get() creates a new instance.
 */
class DomainModule_ProvideTokenServiceFactory(
        val module: DomainModule,
        val tokenDaoProvider: Provider<TokenDAO>,
        val credentialDaoProvider: Provider<CredentialDAO>,
        val myTrueTimeProvider: Provider<MyTrueTime>,
        val appPrefProvider: Provider<AppPref>
) : Provider<TokenService> {
    /**
     * Both DAOs come first and AppPref comes last. This positional order has to follow
     * TokenServiceImpl's constructor.
     */
    override fun get(): TokenService = TokenServiceImpl(
            tokenDaoProvider.get(),
            credentialDaoProvider.get(),
            myTrueTimeProvider.get(),
            appPrefProvider.get())
}
