/*
 * Redraws the game tracker's tiles once, after the next global layout, and removes itself first so
 * later layouts skip the redraw.
 */
package pch.apps.libraries.slotcommons.home

import android.view.ViewTreeObserver

class GameTrackerLayoutListener(private val view: TournamentProgressView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.binding.gameTracker.viewTreeObserver.removeOnGlobalLayoutListener(this)
        view.gameProgressAdapter?.notifyDataSetChanged()
    }

}
