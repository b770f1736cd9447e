/*
 * Supplies a TokenBankDAO built from the token bank API, AppPref and Gson.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson

import javax.inject.Provider

import pch.apps.pchsweeps.persistence.token_bank.TokenBankAPI
import pch.apps.pchsweeps.persistence.token_bank.TokenBankDAO
import pch.apps.pchsweeps.persistence.token_bank.TokenBankDAOImpl
import pch.apps.pchsweeps.utils.AppPref

class PersistenceModule_ProvideTokenBankDAOFactory(
	val module: PersistenceModule,
	val tokenBankAPIProvider: Provider<TokenBankAPI>,
	val appPrefProvider: Provider<AppPref>,
	val gsonProvider: Provider<Gson>
) : Provider<TokenBankDAO> {

	override fun get(): TokenBankDAO {
		val tokenBankAPI = tokenBankAPIProvider.get()
		val appPref = appPrefProvider.get()
		val gson = gsonProvider.get()
		// Providers are resolved in field order (API, AppPref, Gson), but the constructor takes
		// Gson first, so the locals are passed in a different order than they were fetched.
		return TokenBankDAOImpl(gson, tokenBankAPI, appPref)
	}
}
