/*
 * Runs one of three score panel actions, picked by actionId: 0 starts auto spin with false, 1
 * shows view b and plays expand_out on it, and any other value animates the spin button circles.
 * Both animations run only while spinState equals "AUTO_SPIN_STATE", so if this runs after the
 * panel has left that state, nothing happens.
 */
package app.brabevel

import android.view.View
import android.view.animation.AnimationUtils
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.ui.slot_machines.score_panel.SlotMachineScorePanelView
import pch.apps.pchsweeps.ui.slot_machines.score_panel.PanelScaleAnimationListener
import pch.apps.pchsweeps.ui.slot_machines.score_panel.CircleScaleAnimationListener
import timber.log.Timber

class ScorePanelAnimationRunnable(private val scorePanel: SlotMachineScorePanelView, private val actionId: Int) :
    Runnable {

    override fun run() {
        when (actionId) {
            0 -> startAutoSpin()
            1 -> playAutoSpinAnimation()
            else -> playSpinCirclesAnimation()
        }
    }

    private fun startAutoSpin() {
        scorePanel.startAutoSpin(false)
    }

    private fun playAutoSpinAnimation() {
        Timber.d("startAutoSpin runnable...")
        if ("AUTO_SPIN_STATE" == scorePanel.spinState) {
            scorePanel.binding.b.visibility = View.VISIBLE
            val anim =
                AnimationUtils.loadAnimation(scorePanel.context, R.anim.expand_out)
            scorePanel.binding.b.startAnimation(anim)
        }
    }

    private fun playSpinCirclesAnimation() {
        if ("AUTO_SPIN_STATE" == scorePanel.spinState) {
            scorePanel.binding.spinButtonCircles.visibility = View.VISIBLE
            val circlesGroup = scorePanel.binding.spinButtonCircles
            for (i in 0 until circlesGroup.childCount) {
                val circle = circlesGroup.getChildAt(i)
                val anim =
                    AnimationUtils.loadAnimation(scorePanel.context, R.anim.spin_circle)
                // Each circle starts 100 ms after the one before it, so child 0 starts at 0 and
                // child 2 at 200 ms.
                anim.startOffset = (i * 100).toLong()
                circle.startAnimation(anim)
                // Only the last circle's animation gets the panel listener, so the panel step
                // follows the final circle. Earlier circles get a listener bound to their own
                // view.
                if (i == circlesGroup.childCount - 1) {
                    anim.setAnimationListener(PanelScaleAnimationListener(scorePanel))
                } else {
                    anim.setAnimationListener(CircleScaleAnimationListener(circle))
                }
            }
        }
    }

}
