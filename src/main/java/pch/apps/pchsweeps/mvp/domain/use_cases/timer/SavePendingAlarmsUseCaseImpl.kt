package pch.apps.pchsweeps.mvp.domain.use_cases.timer

import io.reactivex.Completable
import java.util.ArrayList
import pch.apps.pchsweeps.mvp.domain.services.timer.AlarmService

class SavePendingAlarmsUseCaseImpl constructor(
    private val alarmService: AlarmService
) : SavePendingAlarmsUseCase {

    override fun savePendingAlarms(alarms: ArrayList<*>) : Completable {
        // The list is handed to the service as is, with no filtering or copying here.
        return this.alarmService.saveAlarms(alarms = alarms)
    }
}
