/*
 * Holds nullable frame metadata, with its size nested as a SizeDefinition.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.frames

data class MetaDefinition constructor(
    val version: String?,
    val image: String?,
    val format: String?,
    val size: SizeDefinition?,
    val scale: String?
)
