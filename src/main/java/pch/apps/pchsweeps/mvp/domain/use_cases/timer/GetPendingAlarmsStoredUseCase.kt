/*
 * Declares a use case that reads the stored list of TimeEventAlarms as a Single.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.timer

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEventAlarms

/**
 * [GET] time event alarms stored
 *
 */
interface GetPendingAlarmsStoredUseCase {

    fun getPendingAlarms() : Single<List<TimeEventAlarms>>
}
