/*
 * Supplies DeviceDAOImpl, bound as the concrete class, built from the web client, Gson and
 * preferences.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson
import javax.inject.Provider
import pch.apps.pchsweeps.persistence.device.DeviceDAOImpl
import pch.apps.pchsweeps.persistence.network.GenericWebClient
import pch.apps.pchsweeps.utils.AppPref

class PersistenceModule_ProvideDeviceDAOFactory(
  @JvmField val module: PersistenceModule,
  @JvmField val genericWebClientProvider: Provider<GenericWebClient>,
  @JvmField val gsonProvider: Provider<Gson>,
  @JvmField val appPrefProvider: Provider<AppPref>
) : Provider<DeviceDAOImpl> {
  /**
   * Dependencies are resolved in field order (web client, Gson, preferences), but they are handed
   * over in the constructor's order, which puts Gson first.
   */
  override fun get(): DeviceDAOImpl {
    val genericWebClient = genericWebClientProvider.get()
    val gson = gsonProvider.get()
    val appPref = appPrefProvider.get()
    return DeviceDAOImpl(gson, genericWebClient, appPref)
  }
}
