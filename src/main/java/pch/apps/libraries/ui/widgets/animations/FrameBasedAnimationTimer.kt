/*
 * Gives a frame's start time: frame 3 of 10 over 1000 ms is 300.
 */
package pch.apps.libraries.ui.widgets.animations

class FrameBasedAnimationTimer(private val frameCount: Int, private val durationMs: Long) {
    fun getTimeForFrame(frame: Int): Long = frame * durationMs / frameCount
}
