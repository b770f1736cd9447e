/*
 * Bundles the values a slot machine starts with; every field is nullable or has a default, so it
 * can be built with no arguments.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model

import pch.apps.pchsweeps.mvp.model.slot_machines.SlotMachineServicesResult
import pch.apps.pchsweeps.mvp.model.slot_machines.machine.PayLineDefinition

/**
 * A plain class, not a data class, so instances compare by identity and have no copy().
 */
class MachineInitData(
        val slotMachineServicesResult: SlotMachineServicesResult? = null,
        val payLineDefinitionMap: Map<Int, PayLineDefinition>? = null,
        val glitchType: GlitchType = GlitchType.NONE,
        val winAnimationThreshold: List<AnimationType>? = null,
        val trackerIcons: List<String>? = null,
        val tournamentInfo: TournamentInfo? = null,
        val roundInfo: RoundInfo? = null
) {
    /**
     * todayDrawingPrize is the only parameter without a default, so it must always be passed;
     * tournamentID defaults to -1, the counts to 0.
     */
    data class TournamentInfo(
        val tournamentID: Int = -1,
        val tournamentTokenMultiplier: Int = 0,
        val tournamentScore: Int = 0,
        val tournamentTokens: Int = 0,
        val tournamentDailyTokens: Int = 0,
        val todayDrawingPrize:Long,
        val dailyLimit: Int = 0,
        val completedToday: Int = 0,
        val numOfWinners: Int = 0,
        val sweepsEntryEnabled:Boolean = false
    )

    /**
     * round defaults to -1, unlike the other counters, which default to 0.
     */
    data class RoundInfo(
        val round: Int = -1,
        val roundScore: Int = 0,
        val roundNumber: Int = 0,
        val spinCounter: Int = 0,
        val remainingSpinsNumber: Int = 0,
        val rules:String = "",
        val facts:String = "",
        val roundTokenMultiplier : Int = 0
    )
}
