/*
 * Builds the AlarmDao as an AlarmDaoImpl from injected Gson and AppPref instances.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson
import javax.inject.Provider
import pch.apps.pchsweeps.persistence.timer.AlarmDao
import pch.apps.pchsweeps.persistence.timer.AlarmDaoImpl
import pch.apps.pchsweeps.utils.AppPref

class PersistenceModule_ProvideAlarmDaoFactory(
    val module: PersistenceModule,
    val gsonProvider: Provider<Gson>,
    val appPrefProvider: Provider<AppPref>
) : Provider<AlarmDao> {

    override fun get(): AlarmDao {
        val gson = gsonProvider.get()
        val appPref = appPrefProvider.get()
        // Arguments go in as gson then appPref, the same order as this class's constructor; a new
        // object is returned on each call.
        return AlarmDaoImpl(gson, appPref)
    }
}
