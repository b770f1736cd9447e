/*
 * Counts the panel's score label from startScore toward startScore + scoreDelta over 5 s in 100 ms
 * ticks, then shows the panel's stored score when it finishes.
 */
package pch.apps.pchsweeps.ui.slot_machines.score_panel

import android.os.CountDownTimer

import pch.apps.libraries.ui.utils.StringUtils

internal class ChangeTokenScoreTimer(val panel: SlotMachineScorePanelView, val startScore: Int, val scoreDelta: Int) : CountDownTimer(5000, 100) {
    override fun onTick(millisUntilFinished: Long) {
        // With 2500 ms left, progress is 50, so the label shows startScore + scoreDelta / 2;
        // integer division drops any fraction.
        val progress = (100 * (5000 - millisUntilFinished) / 5000).toInt()
        val score = startScore + scoreDelta * progress / 100
        panel.binding.d.setText(StringUtils.formatNumber(score.toLong()))
    }

    override fun onFinish() {
        panel.binding.d.setText(StringUtils.formatNumber(panel.score.toLong()))
    }

}
