package app.brabevel

import android.view.View
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.pchsweeps.ui.slot_machines.popup.HowToPlayInfoPopUp
import pch.apps.pchsweeps.ui.slot_machines.score_panel.SlotMachineScorePanelView

/**
 * [actionId] selects which score panel control this listener handles.
 */
class ScorePanelClickListener(private val scorePanel: SlotMachineScorePanelView, private val actionId: Int) :
    View.OnClickListener {

    /**
     * Action ids 0 to 4 map to fixed controls; any other id, including negative ones, is treated
     * as the sound button.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> onSpinButtonClick()
            1 -> onPayTablesClick()
            2 -> onHowToPlayClick()
            3 -> onTermsClick()
            4 -> onInfoClick()
            else -> onSoundButtonClick()
        }
    }

    private fun onSpinButtonClick() {
        scorePanel.changeState(SlotMachineScorePanelView.Event.SINGLE_CLICK)
    }

    private fun onPayTablesClick() {
        val listener = scorePanel.spinEventListener
        // Pay tables open only while a listener is attached and no spin is running; with no
        // listener the click does nothing.
        if (listener != null && !listener.isSpinning()) {
            scorePanel.showPayTablesPopup()
        }
    }

    private fun onHowToPlayClick() {
        val listener = scorePanel.spinEventListener
        if (listener != null && !listener.isSpinning()) {
            // The popup is created lazily once and reused, but its listener is set again on every
            // open.
            if (scorePanel.howToPlayInfoPopUp == null) {
                scorePanel.howToPlayInfoPopUp = HowToPlayInfoPopUp(scorePanel.context)
            }
            val popUp = scorePanel.howToPlayInfoPopUp
            popUp?.listener = scorePanel.hotToPlayPopupListener
            popUp?.show()
        }
    }


    private fun onSoundButtonClick() {
        val listener = scorePanel.soundButtonListener
        if (listener != null) {
            // The listener acts first so the icon reflects the sound state after the toggle.
            listener.onSoundButtonAction()
            val soundPlayer = scorePanel.soundPlayer
            // Image level 0 means sound allowed; a missing player counts as muted and shows level
            // 1.
            val levelReversed =
                if (soundPlayer != null && soundPlayer.isSoundAllowed) 0 else 1
            scorePanel.binding.h.setImageLevel(levelReversed)
        }
    }


    private fun onTermsClick() {
        val listener = scorePanel.spinEventListener
        if (listener != null && !listener.isSpinning()) {
            val url = scorePanel.rulesUrl
            // The dialog is built once; the url is reassigned on each click so a changed rulesUrl
            // is shown. A null url throws here.
            if (scorePanel.termsWebDialog == null) {
                scorePanel.termsWebDialog = GenericWebViewDialog(scorePanel.context, url!!, null, 0.8f, 0.0f)
            }
            val dialog = scorePanel.termsWebDialog
            if (dialog != null) {
                dialog.url = url!!
            }
            scorePanel.termsWebDialog?.show()
        }

    }

    private fun onInfoClick() {
        val listener = scorePanel.spinEventListener
        if (listener != null && !listener.isSpinning()) {
            val url = scorePanel.factsUrl
            // Same lazy reuse as the terms dialog, with factsUrl; a null url throws.
            if (scorePanel.helpWebDialog == null) {
                scorePanel.helpWebDialog = GenericWebViewDialog(scorePanel.context, url!!, null, 0.8f, 0.0f)
            }
            val dialog = scorePanel.helpWebDialog
            if (dialog != null) {
                dialog.url = url!!
            }
            scorePanel.helpWebDialog?.show()
        }
    }

}
