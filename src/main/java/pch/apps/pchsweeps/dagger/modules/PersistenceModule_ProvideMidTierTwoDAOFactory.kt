/*
 * Builds a MidTierTwoDaoImpl from the same four collaborators the game DAO uses: the game API
 * client, preferences, Gson and AppDataDAO. It also takes a response cache provider. get() reads
 * every provider into locals in field order before constructing the DAO.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson
import javax.inject.Provider
import pch.apps.pchsweeps.persistence.app_data.AppDataDAO
import pch.apps.pchsweeps.persistence.game.GameAPI
import pch.apps.pchsweeps.persistence.mid_tier_two.MidTierTwoDAO
import pch.apps.pchsweeps.persistence.mid_tier_two.MidTierTwoDaoImpl
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ResponseCache

class PersistenceModule_ProvideMidTierTwoDAOFactory(
  @JvmField val module: PersistenceModule,
  @JvmField val gameAPIProvider: Provider<GameAPI>,
  @JvmField val appPrefProvider: Provider<AppPref>,
  @JvmField val gsonProvider: Provider<Gson>,
  @JvmField val appDataDAOProvider: Provider<AppDataDAO>,
  @JvmField val responseCacheProvider: Provider<ResponseCache>
) : Provider<MidTierTwoDAO> {
  override fun get(): MidTierTwoDAO {
    val gameAPI = gameAPIProvider.get()
    val appPref = appPrefProvider.get()
    val gson = gsonProvider.get()
    val appDataDAO = appDataDAOProvider.get()
    // The response cache is resolved but not passed to the DAO.
    responseCacheProvider.get()
    // The constructor receives the values in the order they were read, and a fresh instance is
    // returned on every call.
    return MidTierTwoDaoImpl(gameAPI, appPref, gson, appDataDAO)
  }
}
