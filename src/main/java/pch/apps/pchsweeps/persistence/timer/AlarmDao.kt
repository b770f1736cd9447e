/*
 * Declares how lists of timer alarms are saved and loaded, with both operations returned as
 * deferred Rx sources.
 */
package pch.apps.pchsweeps.persistence.timer

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEventAlarms

interface AlarmDao {
    fun saveAlarms(alarms: List<TimeEventAlarms>): Completable
    fun getAlarms(): Single<List<TimeEventAlarms>>
}
