package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.tournament_end.swipepanel

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import pch.apps.pchsweeps.databinding.SlotMachineTournamentEndWinnersBinding

/**
 * The swipe panel's winners page: two flip boxes, which flip only while the page is selected.
 */
class WinnersView(context: Context) : FrameLayout(context) {
    val binding: SlotMachineTournamentEndWinnersBinding =
        SlotMachineTournamentEndWinnersBinding.inflate(LayoutInflater.from(context), this, true)
}
