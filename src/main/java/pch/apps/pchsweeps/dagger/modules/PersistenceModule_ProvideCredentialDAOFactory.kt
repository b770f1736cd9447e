/*
 * Supplies a CredentialDAOImpl built only on the preferences object and exposed through the
 * CredentialDAO interface.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.persistence.authentication.CredentialDAO
import pch.apps.pchsweeps.persistence.authentication.CredentialDAOImpl
import pch.apps.pchsweeps.utils.AppPref

class PersistenceModule_ProvideCredentialDAOFactory(
  @JvmField val module: PersistenceModule,
  @JvmField val appPrefProvider: Provider<AppPref>
) : Provider<CredentialDAO> {
  /**
   * A new DAO is created on every call.
   */
  override fun get(): CredentialDAO = CredentialDAOImpl(appPrefProvider.get())
}
