/*
 * Pairs a pay line's id and hex value with its list of integers.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.machine

data class PayLineDefinition(
    val id: Int?,
    val hexValue: String?,
    val payLine: List<Int>?
)
