/*
 * Wraps the parsed frames and meta along with an error code and description, all nullable.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.frames

data class FramesResponse(val errorCode: Int?, val errorDescription: String?, val frames: FramesDefinition?, val meta: MetaDefinition?)
