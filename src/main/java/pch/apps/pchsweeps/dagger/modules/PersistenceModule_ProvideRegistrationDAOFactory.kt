/*
 * Supplies a RegistrationDAO by pulling five dependencies from their providers and passing them to
 * a new RegistrationDAOImpl: the registration, user and email APIs, Gson and AppPref. The
 * providers are queried only inside get, so constructing this factory resolves nothing.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson

import javax.inject.Provider

import pch.apps.pchsweeps.persistence.authentication.RegistrationAPI
import pch.apps.pchsweeps.persistence.authentication.RegistrationDAO
import pch.apps.pchsweeps.persistence.authentication.RegistrationDAOImpl
import pch.apps.pchsweeps.persistence.rewards.EmailAPI
import pch.apps.pchsweeps.persistence.vip.UserAPI
import pch.apps.pchsweeps.utils.AppPref

class PersistenceModule_ProvideRegistrationDAOFactory(
	val module: PersistenceModule,
	val registrationAPIProvider: Provider<RegistrationAPI>,
	val userAPIProvider: Provider<UserAPI>,
	val emailAPIProvider: Provider<EmailAPI>,
	val gsonProvider: Provider<Gson>,
	val appPrefProvider: Provider<AppPref>
) : Provider<RegistrationDAO> {

	override fun get(): RegistrationDAO {
		// Each provider is called once per call, in argument order, so every RegistrationDAOImpl
		// gets whatever those providers hand out at that moment.
		return RegistrationDAOImpl(
      registrationAPIProvider.get(),
      userAPIProvider.get(),
      emailAPIProvider.get(),
      gsonProvider.get(),
      appPrefProvider.get()
    )
	}
}
