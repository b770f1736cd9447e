/*
 * Supplies ConfigLauncherDAOImpl typed to the implementation class, not an interface, so the
 * binding is the concrete type. Its only dependency is the preferences object.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.persistence.config_launcher.ConfigLauncherDAOImpl
import pch.apps.pchsweeps.utils.AppPref

class PersistenceModule_ProvideConfigLauncherDAOFactory(
  @JvmField val module: PersistenceModule,
  @JvmField val appPrefProvider: Provider<AppPref>
) : Provider<ConfigLauncherDAOImpl> {
  override fun get(): ConfigLauncherDAOImpl = ConfigLauncherDAOImpl(appPrefProvider.get())
}
