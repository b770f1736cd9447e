/*
 * Builds an AppWallDaoImpl from the partner and Boston API clients, Gson and preferences. The
 * internal modifier limits the factory's visibility to its Kotlin module.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson
import javax.inject.Provider
import pch.apps.pchsweeps.persistence.appwall.AppWallDao
import pch.apps.pchsweeps.persistence.appwall.AppWallDaoImpl
import pch.apps.pchsweeps.persistence.appwall.BostonAPI
import pch.apps.pchsweeps.persistence.appwall.PartnerAPI
import pch.apps.pchsweeps.utils.AppPref

internal class PersistenceModule_ProvideAppWallDaoFactory(
  @JvmField val module: PersistenceModule,
  @JvmField val partnerAPIProvider: Provider<PartnerAPI>,
  @JvmField val bostonAPIProvider: Provider<BostonAPI>,
  @JvmField val gsonProvider: Provider<Gson>,
  @JvmField val appPrefProvider: Provider<AppPref>
) : Provider<AppWallDao> {
  /**
   * Every call constructs a fresh DAO, and nothing is cached here.
   */
  override fun get(): AppWallDao = AppWallDaoImpl(partnerAPIProvider.get(),
      bostonAPIProvider.get(), gsonProvider.get(), appPrefProvider.get())
}
