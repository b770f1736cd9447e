/*
 * Holds counters, multipliers and flags read after a spin. Every field defaults to zero or false,
 * so a partial instance can be built.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model

data class AfterSpinData(
    val remainingSpinsNumber: Int = 0,
    val tournamentTokenMultiplier: Int = 0,
    val roundTokenMultiplier: Int = 0,
    val numOfWinners: Int = 0,
    val completedToday: Int = 0,
    val round: Int = 0,
    val sweepEntryEnabled: Boolean = false,
    val topTokenEntryTokenScore: Int = 0
)
