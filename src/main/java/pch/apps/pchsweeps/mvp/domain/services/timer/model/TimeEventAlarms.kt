/*
 * Pairs one TimeEvent with its list of Long alarm values.
 */
package pch.apps.pchsweeps.mvp.domain.services.timer.model

data class TimeEventAlarms(val timeEvent: TimeEvent,
                           val alarms: List<Long>)
