/*
 * Carries one slot machine's configuration with nested reel and pay-line lists; every field may be
 * null.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.machine

/**
 * Equality spans all seventeen fields; ReelDefinition items compare by reference, since it
 * overrides no equals.
 */
data class MachineDefinition(
    val id: Int?,
    val name: String?,
    val businessUnitId: Int?,
    val tournament: Boolean?,
    val visibleRowCount: Int?,
    val reelCount: Int?,
    val spriteSheetPath: String?,
    val spriteSheetJsonPath: String?,
    val backgroundPath: String?,
    val logoPath: String?,
    val imageNames: List<String>?,
    val reelDefinitions: List<ReelDefinition>?,
    val payLineDefinitions: List<PayLineDefinition>?,
    val startingScore: Int?,
    val maxBetPerLine: Int?,
    val scoreThreshold: Int?,
    val getCoinsAmount: Int?
)
