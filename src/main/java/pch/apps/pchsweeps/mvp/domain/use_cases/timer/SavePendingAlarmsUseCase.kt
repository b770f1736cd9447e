package pch.apps.pchsweeps.mvp.domain.use_cases.timer

import io.reactivex.Completable
import java.util.ArrayList
import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEventAlarms

/**
 * [SAVE] time event alarms
 *
 */
interface SavePendingAlarmsUseCase {

    /**
     * Completes once the given alarms are stored.
     */
    fun savePendingAlarms(alarms : List<TimeEventAlarms>) : Completable
}
