/*
 * Turns a long press into a LONG_CLICK state change on the score panel. It returns true, marking
 * every long press as consumed.
 */
package app.brabevel

import android.view.View
import pch.apps.pchsweeps.ui.slot_machines.score_panel.SlotMachineScorePanelView

class ScorePanelLongClickListener(private val scorePanel: SlotMachineScorePanelView) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        scorePanel.changeState(SlotMachineScorePanelView.Event.LONG_CLICK)
        return true
    }

}
