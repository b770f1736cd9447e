/*
 * Exposes TokenBankService to the injection graph as a TokenBankServiceImpl backed by the token
 * bank DAO.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankServiceImpl
import pch.apps.pchsweeps.persistence.token_bank.TokenBankDAO
import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankService

class DomainModule_ProvideTokenBankServiceFactory(
        val module: DomainModule,
        val tokenBankDaoProvider: Provider<TokenBankDAO>
) : Provider<TokenBankService> {
    /**
     * Looks up the DAO once per call and wraps it, so every call returns a separate service
     * object.
     */
    override fun get(): TokenBankService = TokenBankServiceImpl(tokenBankDaoProvider.get())
}
