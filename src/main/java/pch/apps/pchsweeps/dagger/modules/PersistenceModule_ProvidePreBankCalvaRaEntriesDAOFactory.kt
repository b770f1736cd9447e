/*
 * Lets injection sites depend on the PreBankCalvaRaEntriesDAO interface while this factory picks
 * the implementation.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.persistence.calvara.PreBankCalvaRaEntriesDAO
import pch.apps.pchsweeps.persistence.calvara.PreBankCalvaRaEntriesDAOImpl
import pch.apps.pchsweeps.utils.AppPref

/**
 * Supplies a PreBankCalvaRaEntriesDAOImpl whose only dependency is the preferences object.
 */
class PersistenceModule_ProvidePreBankCalvaRaEntriesDAOFactory(
  @JvmField val module: PersistenceModule,
  @JvmField val appPrefProvider: Provider<AppPref>
) : Provider<PreBankCalvaRaEntriesDAO> {
  /**
   * Resolves preferences at call time and wraps them in a new DAO on each call.
   */
  override fun get(): PreBankCalvaRaEntriesDAO =
      PreBankCalvaRaEntriesDAOImpl(appPrefProvider.get())
}
