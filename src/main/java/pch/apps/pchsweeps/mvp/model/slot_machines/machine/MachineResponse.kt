/*
 * Wraps an error code and its description with a machine definition that may be null.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.machine

data class MachineResponse(
    val errorCode: Int?,
    val errorDescription: String?,
    val machine: MachineDefinition?
)
