/*
 * Delegates every alarm read and write straight to AlarmDao, returning its streams unchanged.
 */
package pch.apps.pchsweeps.mvp.domain.services.timer

import io.reactivex.Completable
import io.reactivex.Single

import java.util.ArrayList

import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEventAlarms
import pch.apps.pchsweeps.persistence.timer.AlarmDao

class AlarmServiceImpl(private val alarmDao: AlarmDao) : AlarmService {
    override fun getAlarms(): Single<List<TimeEventAlarms>> {
        return alarmDao.getAlarms()
    }

    override fun saveAlarms(alarms: List<TimeEventAlarms>): Completable {
        return alarmDao.saveAlarms(alarms)
    }

    /**
     * Clearing reuses saveAlarms with an empty list instead of a separate delete.
     */
    override fun clearAlarms(): Completable {
        return alarmDao.saveAlarms(emptyList())
    }
}
