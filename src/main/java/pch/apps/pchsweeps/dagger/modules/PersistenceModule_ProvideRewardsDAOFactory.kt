/*
 * Supplies a RewardsDAO built from the rewards API, Gson and AppPref. Each provider is first
 * resolved into a local, which fixes the lookup order as API, Gson, AppPref, then the response
 * cache.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson

import javax.inject.Provider

import pch.apps.pchsweeps.persistence.rewards.RewardsAPI
import pch.apps.pchsweeps.persistence.rewards.RewardsDAO
import pch.apps.pchsweeps.persistence.rewards.RewardsDAOImpl
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ResponseCache

class PersistenceModule_ProvideRewardsDAOFactory(
	val module: PersistenceModule,
	val rewardsAPIProvider: Provider<RewardsAPI>,
	val gsonProvider: Provider<Gson>,
	val appPrefProvider: Provider<AppPref>,
	val responseCacheProvider: Provider<ResponseCache>
) : Provider<RewardsDAO> {

	/**
	 * Each call creates a fresh RewardsDAOImpl, and any sharing of the API, Gson or AppPref
	 * instances comes from how their providers are bound.
	 */
	override fun get(): RewardsDAO {
		val rewardsAPI = rewardsAPIProvider.get()
		val gson = gsonProvider.get()
		val appPref = appPrefProvider.get()
		// the response cache is resolved but not handed to the DAO
		responseCacheProvider.get()
		return RewardsDAOImpl(
      rewardsAPI,
      gson,
      appPref
    )
	}
}
