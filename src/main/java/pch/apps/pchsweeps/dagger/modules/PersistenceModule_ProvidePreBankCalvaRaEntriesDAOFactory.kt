package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.persistence.calvara.PreBankCalvaRaEntriesDAOImpl
import pch.apps.pchsweeps.utils.AppPref

/**
 * Supplies a PreBankCalvaRaEntriesDAOImpl whose only dependency is the preferences object.
 */
class PersistenceModule_ProvidePreBankCalvaRaEntriesDAOFactory(
  @JvmField val module: PersistenceModule,
  @JvmField val appPrefProvider: Provider<AppPref>
) : Provider<PreBankCalvaRaEntriesDAOImpl> {
  /**
   * Each call returns a new DAO instance.
   */
  override fun get(): PreBankCalvaRaEntriesDAOImpl =
      PreBankCalvaRaEntriesDAOImpl(appPrefProvider.get())
}
