package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.calvara.PreBankCalvaRaEntriesServiceImpl
import pch.apps.pchsweeps.persistence.calvara.PreBankCalvaRaEntriesDAO
import pch.apps.pchsweeps.mvp.domain.services.calvara.PreBankCalvaRaEntriesService

/**
 * Each get wraps the single DAO from its provider in a new PreBankCalvaRaEntriesServiceImpl.
 * The module field is kept but not used.
 */
class DomainModule_ProvidePreBankCalvaRaEntriesServiceFactory(
    val module: DomainModule,
    val preBankCalvaRaEntriesDAOProvider: Provider<PreBankCalvaRaEntriesDAO>
) : Provider<PreBankCalvaRaEntriesService> {
    override fun get(): PreBankCalvaRaEntriesService = PreBankCalvaRaEntriesServiceImpl(
        preBankCalvaRaEntriesDAOProvider.get()
    )
}
