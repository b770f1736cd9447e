/*
 * Pairs required Int fields w and h with nullable Double fields x and y.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.frames

data class SizeDefinition constructor(
    val w: Int,
    val h: Int,
    val x: Double?,
    val y: Double?
)
