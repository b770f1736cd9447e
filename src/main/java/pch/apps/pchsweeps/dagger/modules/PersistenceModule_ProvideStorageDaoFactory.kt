/*
 * Supplies a StorageDao by handing the application object, AppPref and a GenericWebClient to a new
 * StorageDaoImpl each time get runs.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.persistence.local.StorageDao
import pch.apps.pchsweeps.persistence.local.StorageDaoImpl
import pch.apps.pchsweeps.persistence.network.GenericWebClient
import pch.apps.pchsweeps.utils.AppPref

class PersistenceModule_ProvideStorageDaoFactory(
	val module: PersistenceModule,
	val appProvider: Provider<PCHApp>,
	val appPrefProvider: Provider<AppPref>,
	val genericWebClientProvider: Provider<GenericWebClient>
) : Provider<StorageDao> {

	override fun get(): StorageDao {
		// The PCHApp instance comes first, matching the constructor order of app, prefs, then web
		// client.
		return StorageDaoImpl(
      appProvider.get(),
      appPrefProvider.get(),
      genericWebClientProvider.get()
    )
	}
}
