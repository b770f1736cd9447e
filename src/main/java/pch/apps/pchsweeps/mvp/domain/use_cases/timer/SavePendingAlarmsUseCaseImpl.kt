package pch.apps.pchsweeps.mvp.domain.use_cases.timer

import io.reactivex.Completable
import java.util.ArrayList
import pch.apps.pchsweeps.mvp.domain.services.timer.AlarmService
import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEventAlarms

class SavePendingAlarmsUseCaseImpl constructor(
    private val alarmService: AlarmService
) : SavePendingAlarmsUseCase {

    override fun savePendingAlarms(alarms: List<TimeEventAlarms>) : Completable {
        // The list is handed to the service as is, with no filtering or copying here.
        return this.alarmService.saveAlarms(alarms = ArrayList(alarms))
    }
}
