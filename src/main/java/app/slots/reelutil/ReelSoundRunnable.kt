package app.slots.reelutil

import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.ui.slot_machines.reels.ReelContainerView

// plays the reel sounds or starts the pay line animation of a ReelContainerView
class ReelSoundRunnable(private val view: ReelContainerView, private val kind: Int) : Runnable {
    /**
     * The kind chooses the action. Any value other than the two sound kinds starts the pay line
     * animation.
     */
    override fun run() {
        when (kind) {
            STARTSOUND ->                 // start the "spinning" sound
                {
                    // The looping spin sound starts only when unmuted and a player exists.
                    if ((!view.muted) && view.soundPlayer != null) {
                        view.soundPlayer!!.playLooping(R.raw.reelspinning_double)
                    }
                }
            STOPSOUND ->                 // stop the "spinning" sound
                {
                    // Stopping the loop does not check muted, so a spin sound started before
                    // muting still ends.
                    if (view.soundPlayer != null) {
                        view.soundPlayer!!.stop(R.raw.reelspinning_double)
                    }
                    // The one-shot stop sound plays only when unmuted.
                    if ((!view.muted) && view.soundPlayer != null) {
                        view.soundPlayer!!.playSound(R.raw.reelstop)
                    }
                }
            else ->                 // trigger the pay line animation
                view.payLineManager?.getPayLinesAnimation()
        }
    }

    companion object {
        private const val STARTSOUND = 0
        const val STOPSOUND = 1
    }
}
