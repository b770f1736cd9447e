package pch.apps.pchsweeps.mvp.domain.use_cases.timer

import io.reactivex.Completable

/**
 * [RESET] event alarms stored
 *
 */
interface ResetAlarmsStoredUseCase {

    /**
     * Completes once the stored alarms are cleared.
     */
    fun reset() : Completable
}
