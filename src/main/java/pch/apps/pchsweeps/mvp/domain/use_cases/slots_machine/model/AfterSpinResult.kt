/*
 * Bundles what follows a spin with the tournament status and the event.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model

import pch.apps.pchsweeps.eventbus.slots_machine.SlotsMachineEvent
import pch.apps.pchsweeps.mvp.view.SlotMachinesView

/**
 * Every field is nullable and null by default, so callers must handle absent parts.
 */
data class AfterSpinResult(
    val afterSpinType: AfterSpinType? = null,
    val tournamentStatus: SlotMachinesView.TournamentStatus? = null,
    val slotsMachineEvent: SlotsMachineEvent? = null
)
