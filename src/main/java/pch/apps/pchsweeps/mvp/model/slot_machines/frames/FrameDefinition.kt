/*
 * Holds one named frame entry: four non-null SizeDefinition values plus the rotated and trimmed
 * flags, as FramesDefinitionDeserializer builds it.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.frames

data class FrameDefinition(val name: String,
                           val spriteSourceSize: SizeDefinition,
                           val pivot: SizeDefinition,
                           val rotated: Boolean,
                           val sourceSize: SizeDefinition,
                           val trimmed: Boolean,
                           val frame: SizeDefinition)
