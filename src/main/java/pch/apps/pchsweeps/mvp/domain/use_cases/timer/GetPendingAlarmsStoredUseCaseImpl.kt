/*
 * Returns the alarms straight from AlarmService.getAlarms(), with no filtering, mapping or error
 * handling of its own.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.timer

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.timer.AlarmService
import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEventAlarms

class GetPendingAlarmsStoredUseCaseImpl constructor(
    private val alarmsService: AlarmService
) : GetPendingAlarmsStoredUseCase {

    override fun getPendingAlarms(): Single<List<TimeEventAlarms>> = alarmsService.getAlarms()
}
