/*
 * Builds an AppNexusParamsDAOImpl on demand for dependency injection, taking its four
 * collaborators from their providers at the moment get() runs.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson
import javax.inject.Provider
import pch.apps.pchsweeps.persistence.LiquidAPI
import pch.apps.pchsweeps.persistence.ads.AppNexusParamsAPI
import pch.apps.pchsweeps.persistence.ads.AppNexusParamsDAO
import pch.apps.pchsweeps.persistence.ads.AppNexusParamsDAOImpl
import pch.apps.pchsweeps.utils.AppPref

class PersistenceModule_ProvideAppNexusParamsDAOFactory(
  @JvmField val module: PersistenceModule,
  @JvmField val liquidAPIProvider: Provider<LiquidAPI>,
  @JvmField val appNexusParamsAPIProvider: Provider<AppNexusParamsAPI>,
  @JvmField val gsonProvider: Provider<Gson>,
  @JvmField val appPrefProvider: Provider<AppPref>
) : Provider<AppNexusParamsDAO> {
  /**
   * This factory keeps no instance of its own. Each call resolves the four providers afresh, in
   * argument order, and constructs a new DAO around the results.
   */
  override fun get(): AppNexusParamsDAO =
      AppNexusParamsDAOImpl(liquidAPIProvider.get(), appNexusParamsAPIProvider.get(),
          gsonProvider.get(), appPrefProvider.get())
}
