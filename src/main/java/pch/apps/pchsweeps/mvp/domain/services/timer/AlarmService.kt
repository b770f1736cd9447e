package pch.apps.pchsweeps.mvp.domain.services.timer

import io.reactivex.Completable
import io.reactivex.Single

import java.util.ArrayList

import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEventAlarms

/**
 * Persists scheduled alarm times per time event in local storage.
 */
interface AlarmService {
    /**
     * Returns the alarms stored in local storage/DB.
     */
    fun getAlarms(): Single<List<TimeEventAlarms>>

    /**
     * Saves the alarms into local storage/DB.
     */
    fun saveAlarms(alarms: List<TimeEventAlarms>): Completable

    /**
     * Deletes the alarms from local storage/DB.
     */
    fun clearAlarms(): Completable
}
