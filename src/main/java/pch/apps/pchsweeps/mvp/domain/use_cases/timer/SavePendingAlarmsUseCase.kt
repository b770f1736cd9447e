package pch.apps.pchsweeps.mvp.domain.use_cases.timer

import io.reactivex.Completable
import java.util.ArrayList

/**
 * [SAVE] time event alarms
 *
 */
interface SavePendingAlarmsUseCase {

    /**
     * Completes once the given alarms are stored.
     */
    fun savePendingAlarms(alarms : ArrayList<*>) : Completable
}
