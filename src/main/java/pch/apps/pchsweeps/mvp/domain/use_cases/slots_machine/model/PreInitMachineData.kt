/*
 * Holds four counters; completedToday and spinCounter default to -1, the others to 0.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model

data class PreInitMachineData(
    val dailyLimit: Int = 0,
    val completedToday: Int = -1,
    val round: Int = 0,
    val spinCounter: Int = -1
)
