/*
 * A single callback that takes a score value, which may be null.
 */
package pch.apps.pchsweeps.ui.slot_machines

interface SlotMachineControls {
    fun onScoreUpdated(score: Int?)
}
