/*
 * Assembles a DailyCashDAOImpl from the generic web client, the daily cash API client, the time
 * source, Gson and preferences. Each is resolved through its provider whenever get() is called.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson
import javax.inject.Provider
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.persistence.fenravio.DailyCashAPI
import pch.apps.pchsweeps.persistence.fenravio.DailyCashDAO
import pch.apps.pchsweeps.persistence.fenravio.DailyCashDAOImpl
import pch.apps.pchsweeps.persistence.network.GenericWebClient
import pch.apps.pchsweeps.utils.AppPref

class PersistenceModule_ProvideDailyCashDAOFactory(
  @JvmField val module: PersistenceModule,
  @JvmField val genericWebClientProvider: Provider<GenericWebClient>,
  @JvmField val dailyCashAPIProvider: Provider<DailyCashAPI>,
  @JvmField val trueTimeProvider: Provider<MyTrueTime>,
  @JvmField val gsonProvider: Provider<Gson>,
  @JvmField val appPrefProvider: Provider<AppPref>
) : Provider<DailyCashDAO> {
  /**
   * No instance is kept, so every call yields a new DAO. The five providers are read left to right
   * in the constructor's parameter order.
   */
  override fun get(): DailyCashDAO = DailyCashDAOImpl(genericWebClientProvider.get(),
      dailyCashAPIProvider.get(), trueTimeProvider.get(), gsonProvider.get(), appPrefProvider.get())
}
