/*
 * Supplies a TokenDAO by combining AppPref, the two authentication APIs (MidTierTwoAuthAPI and
 * AppServicesAuthAPI) and Gson. The result is a new TokenDAOImpl on each get call.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson

import javax.inject.Provider

import pch.apps.pchsweeps.persistence.authentication.AppServicesAuthAPI
import pch.apps.pchsweeps.persistence.authentication.MidTierTwoAuthAPI
import pch.apps.pchsweeps.persistence.authentication.TokenDAO
import pch.apps.pchsweeps.persistence.authentication.TokenDAOImpl
import pch.apps.pchsweeps.utils.AppPref

class PersistenceModule_ProvideTokenDAOFactory(
	val module: PersistenceModule,
	val appPrefProvider: Provider<AppPref>,
	val midTierTwoAuthAPIProvider: Provider<MidTierTwoAuthAPI>,
	val appServicesAuthAPIProvider: Provider<AppServicesAuthAPI>,
	val gsonProvider: Provider<Gson>
) : Provider<TokenDAO> {

	override fun get(): TokenDAO {
		// Both authentication APIs are handed over, MidTierTwoAuthAPI before AppServicesAuthAPI,
		// and this factory makes no choice between them.
		return TokenDAOImpl(
      appPrefProvider.get(),
      midTierTwoAuthAPIProvider.get(),
      appServicesAuthAPIProvider.get(),
      gsonProvider.get()
    )
	}
}
