/*
 * Runs one sprite frame step on whatever thread executes it: kind 0 decodes the frame, and any
 * other kind clears the pause flag before queueing it.
 */
package app.animation

import pch.apps.libraries.ui.widgets.animations.CoreSprite

/**
 * Animation Frame runnable holder type.
 */
public class SpriteFrameRunnable(
        val sprite: CoreSprite<*, *>,
        val frame: CoreSprite.Frame,
        val kind: Int
): Runnable {
    override fun run() {
        when(kind) {
            0 -> CoreSprite.decodeFrame(sprite, frame)
            else -> sprite.queueFrame(frame.also { sprite.mForcePause = false })
        }
    }
}
