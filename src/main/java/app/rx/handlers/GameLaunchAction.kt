package app.rx.handlers

import android.os.Bundle
import pch.apps.pchsweeps.controllers.GameStartController
import pch.apps.pchsweeps.ui.MainActivityI
import rx.functions.Action1

/**
 * Game launcher action for the selected multiplier
 */
class GameLaunchAction
(private val extras: Bundle,
 private val controller: GameStartController,
 private val branch: Int) : Action1<Int> {

    // A null multiplier throws on the !! before any navigation, so the extras are never
    // half-updated.
    override fun call(multiplier: Int?) {
        when (branch) {
            // Branch 0 opens IW games and any other value opens scratch games; both store the
            // multiplier under the same key.
            0 -> {
                // Launches an IW game using the selected multiplier
                extras.putInt("multiplierData", multiplier!!)
                // Navigates to the IW games fragment
                controller.getMainActivity().navigateToScreen("GAME_FRAGMENT_IW_GAMES", extras)
                // The dashboard state is set after navigation, once the game fragment has been
                // requested.
                controller.getMainActivity().showDashboardState(MainActivityI.DashBoardStates.NO_SUBSCREEN)
            }
            else -> {
                // Launches a scratch game using the selected multiplier
                extras.putInt("multiplierData", multiplier!!)
                // Navigates to the scratch games fragment
                controller.getMainActivity().navigateToScreen("GAME_FRAGMENT_SCRATCH_GAMES", extras)
                controller.getMainActivity().showDashboardState(MainActivityI.DashBoardStates.NO_SUBSCREEN)
            }
        }
    }
}
