/*
 * Supplies a UserStatusDAO by handing the UserStatusAPI, AppPref and Gson, taken from their
 * providers, to a new UserStatusDAOImpl on every get call.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson

import javax.inject.Provider

import pch.apps.pchsweeps.persistence.user_status.UserStatusAPI
import pch.apps.pchsweeps.persistence.user_status.UserStatusDAO
import pch.apps.pchsweeps.persistence.user_status.UserStatusDAOImpl
import pch.apps.pchsweeps.utils.AppPref

class PersistenceModule_ProvideUserStatusDAOFactory(
	val module: PersistenceModule,
	val userStatusAPIProvider: Provider<UserStatusAPI>,
	val appPrefProvider: Provider<AppPref>,
	val gsonProvider: Provider<Gson>
) : Provider<UserStatusDAO> {

	override fun get(): UserStatusDAO {
		// The argument order is API, AppPref, Gson, matching the order of the fields.
		return UserStatusDAOImpl(
      userStatusAPIProvider.get(),
      appPrefProvider.get(),
      gsonProvider.get()
    )
	}
}
