/*
 * Supplies a UserAgentDAO by passing the DeviceAnalyzerAPI, Gson and AppPref to a new
 * UserAgentDAOImpl whenever get is called. Each of the three is fetched from its provider.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson

import javax.inject.Provider

import pch.apps.pchsweeps.persistence.user_agent.DeviceAnalyzerAPI
import pch.apps.pchsweeps.persistence.user_agent.UserAgentDAO
import pch.apps.pchsweeps.persistence.user_agent.UserAgentDAOImpl
import pch.apps.pchsweeps.utils.AppPref

class PersistenceModule_ProvideUserAgentDAOFactory(
	val module: PersistenceModule,
	val deviceAnalyzerAPIProvider: Provider<DeviceAnalyzerAPI>,
	val gsonProvider: Provider<Gson>,
	val appPrefProvider: Provider<AppPref>
) : Provider<UserAgentDAO> {

	override fun get(): UserAgentDAO {
		// Nothing is cached, so each call yields a separate UserAgentDAOImpl.
		return UserAgentDAOImpl(
      deviceAnalyzerAPIProvider.get(),
      gsonProvider.get(),
      appPrefProvider.get()
    )
	}
}
