/*
 * Produces the AppDataConfigDAO by pulling AppConfigAPI, Gson, AppPref and MyTrueTime from their
 * providers and passing them to AppDataConfigDAOImpl. The providers are resolved in constructor
 * order each time get() runs.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson
import javax.inject.Provider
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.persistence.app_services.AppConfigAPI
import pch.apps.pchsweeps.persistence.app_services.AppDataConfigDAO
import pch.apps.pchsweeps.persistence.app_services.AppDataConfigDAOImpl
import pch.apps.pchsweeps.utils.AppPref

class PersistenceModule_ProvideAppDataConfigDAOFactory(
    val module: PersistenceModule,
    val appConfigAPIProvider: Provider<AppConfigAPI>,
    val gsonProvider: Provider<Gson>,
    val appPrefProvider: Provider<AppPref>,
    val myTrueTimeProvider: Provider<MyTrueTime>
) : Provider<AppDataConfigDAO> {

    override fun get(): AppDataConfigDAO {
        val appConfigAPI = appConfigAPIProvider.get()
        val gson = gsonProvider.get()
        val appPref = appPrefProvider.get()
        val myTrueTime = myTrueTimeProvider.get()
        // No not-null check runs, because a Kotlin constructor call cannot yield null; each call
        // returns a new instance.
        return AppDataConfigDAOImpl(appConfigAPI, gson, appPref, myTrueTime)
    }
}
