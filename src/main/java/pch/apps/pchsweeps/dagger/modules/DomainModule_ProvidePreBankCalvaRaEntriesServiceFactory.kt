package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.calvara.PreBankCalvaRaEntriesServiceImpl
import pch.apps.pchsweeps.persistence.calvara.PreBankCalvaRaEntriesDAO

/**
 * Each get wraps the single DAO from its provider in a new PreBankCalvaRaEntriesServiceImpl.
 * The module field is kept but not used.
 */
class DomainModule_ProvidePreBankCalvaRaEntriesServiceFactory(
    val module: DomainModule,
    val preBankCalvaRaEntriesDAOProvider: Provider<PreBankCalvaRaEntriesDAO>
) : Provider<Any> {
    override fun get(): Any = PreBankCalvaRaEntriesServiceImpl(
        preBankCalvaRaEntriesDAOProvider.get()
    )
}
