/*
 * Maps each frame name to its FrameDefinition, using the JSON keys.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.frames

import java.util.HashMap

data class FramesDefinition(val hmFrames: HashMap<String, FrameDefinition>)
