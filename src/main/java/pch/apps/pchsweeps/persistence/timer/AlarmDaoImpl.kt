/*
 * Stores timer alarms in AppPref as a single JSON string built by Gson. On read, it rebuilds the
 * list using the type token for List<TimeEventAlarms>.
 */
package pch.apps.pchsweeps.persistence.timer

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEventAlarms
import pch.apps.pchsweeps.utils.AppPref

class AlarmDaoImpl(val gson: Gson, val preferences: AppPref): AlarmDao {
    override fun saveAlarms(alarms: List<TimeEventAlarms>): Completable {
        // Serialization and the preference write run only when the Completable is subscribed.
        return Completable.fromAction { preferences.setTimerAlarms(gson.toJson(alarms)) }
    }

    override fun getAlarms(): Single<List<TimeEventAlarms>> {
        return Single.fromCallable {
        val alarmsJson = preferences.getTimerAlarms()
        return@fromCallable try {
            return@fromCallable gson.fromJson(alarmsJson, AlarmsTypeToken().type)
        } catch (ex: Exception) {
            // A parse failure produces an empty list instead of an error signal.
            return@fromCallable ArrayList<TimeEventAlarms>()
        }
    } }
}
