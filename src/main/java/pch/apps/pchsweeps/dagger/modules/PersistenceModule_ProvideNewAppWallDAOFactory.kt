/*
 * Builds a NewAppWallDAOImpl from the web client, the NewAppWallAPI client, Gson, preferences and
 * the time source. The API type comes from the appwall package, while the DAO comes from
 * app_wall_v2, and the internal modifier keeps the factory inside its Kotlin module.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson
import javax.inject.Provider
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.persistence.app_wall_v2.NewAppWallDAO
import pch.apps.pchsweeps.persistence.app_wall_v2.NewAppWallDAOImpl
import pch.apps.pchsweeps.persistence.appwall.NewAppWallAPI
import pch.apps.pchsweeps.persistence.network.GenericWebClient
import pch.apps.pchsweeps.utils.AppPref

internal class PersistenceModule_ProvideNewAppWallDAOFactory(
  @JvmField val module: PersistenceModule,
  @JvmField val genericWebClientProvider: Provider<GenericWebClient>,
  @JvmField val newAppWallAPIProvider: Provider<NewAppWallAPI>,
  @JvmField val gsonProvider: Provider<Gson>,
  @JvmField val appPrefProvider: Provider<AppPref>,
  @JvmField val trueTimeProvider: Provider<MyTrueTime>
) : Provider<NewAppWallDAO> {
  /**
   * The providers are read left to right in constructor order. No result is cached, so each call
   * gives a new DAO.
   */
  override fun get(): NewAppWallDAO = NewAppWallDAOImpl(
      genericWebClientProvider.get(), newAppWallAPIProvider.get(), gsonProvider.get(),
      appPrefProvider.get(), trueTimeProvider.get())
}
