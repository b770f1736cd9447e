/*
 * Supplies a GameDAOImpl that depends on the game API client, preferences, Gson and another DAO,
 * AppDataDAO. This factory therefore needs a provider for AppDataDAO as well as for the API and
 * utilities.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson
import javax.inject.Provider
import pch.apps.pchsweeps.persistence.app_data.AppDataDAO
import pch.apps.pchsweeps.persistence.game.GameAPI
import pch.apps.pchsweeps.persistence.game.GameDAO
import pch.apps.pchsweeps.persistence.game.GameDAOImpl
import pch.apps.pchsweeps.utils.AppPref

class PersistenceModule_ProvideGameDAOFactory(
  @JvmField val module: PersistenceModule,
  @JvmField val gameAPIProvider: Provider<GameAPI>,
  @JvmField val appPrefProvider: Provider<AppPref>,
  @JvmField val gsonProvider: Provider<Gson>,
  @JvmField val appDataDAOProvider: Provider<AppDataDAO>
) : Provider<GameDAO> {
  /**
   * Each call constructs a new DAO.
   */
  override fun get(): GameDAO = GameDAOImpl(gameAPIProvider.get(), appPrefProvider.get(),
      gsonProvider.get(), appDataDAOProvider.get())
}
