/*
 * Lets the injection graph obtain a CalvaRaDAO by building the implementation from four injected
 * collaborators each time one is requested.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson
import javax.inject.Provider
import pch.apps.pchsweeps.persistence.calvara.CalvaRaAPI
import pch.apps.pchsweeps.persistence.calvara.CalvaRaDAO
import pch.apps.pchsweeps.persistence.calvara.CalvaRaDAOImpl
import pch.apps.pchsweeps.persistence.network.GenericWebClient
import pch.apps.pchsweeps.utils.AppPref

/**
 * Supplies a CalvaRaDAOImpl from Gson, preferences, the grand prize API and the web client.
 */
class PersistenceModule_ProvideCalvaRaDAOFactory(
  @JvmField val module: PersistenceModule,
  @JvmField val gsonProvider: Provider<Gson>,
  @JvmField val appPrefProvider: Provider<AppPref>,
  @JvmField val calvaRaAPIProvider: Provider<CalvaRaAPI>,
  @JvmField val genericWebClientProvider: Provider<GenericWebClient>
) : Provider<CalvaRaDAO> {
  /**
   * The providers are read left to right in the constructor's order, Gson first and the web client
   * last. The new DAO is returned without caching.
   */
  override fun get(): CalvaRaDAO = CalvaRaDAOImpl(gsonProvider.get(),
      appPrefProvider.get(), calvaRaAPIProvider.get(), genericWebClientProvider.get())
}
