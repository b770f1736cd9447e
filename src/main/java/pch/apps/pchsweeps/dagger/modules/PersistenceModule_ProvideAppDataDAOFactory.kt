/*
 * Provides the AppDataDAO as an AppDataDAOImpl built from the injected AppPref and Gson.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson
import javax.inject.Provider
import pch.apps.pchsweeps.persistence.app_data.AppDataDAO
import pch.apps.pchsweeps.persistence.app_data.AppDataDAOImpl
import pch.apps.pchsweeps.utils.AppPref

class PersistenceModule_ProvideAppDataDAOFactory(
    val module: PersistenceModule,
    val appPrefProvider: Provider<AppPref>,
    val gsonProvider: Provider<Gson>
) : Provider<AppDataDAO> {

    override fun get(): AppDataDAO {
        val appPref = appPrefProvider.get()
        val gson = gsonProvider.get()
        // Gson comes first in the constructor call even though appPref is resolved first; a new
        // DAO is created on each call.
        return AppDataDAOImpl(gson, appPref)
    }
}
