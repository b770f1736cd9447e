/*
 * Resets stored alarms by delegating to AlarmService.clearAlarms() and returning its Completable
 * unchanged.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.timer

import io.reactivex.Completable
import pch.apps.pchsweeps.mvp.domain.services.timer.AlarmService

class ResetAlarmsStoredUseCaseImpl constructor(
    private val alarmService: AlarmService
) : ResetAlarmsStoredUseCase {

    override fun reset(): Completable = alarmService.clearAlarms()
}
