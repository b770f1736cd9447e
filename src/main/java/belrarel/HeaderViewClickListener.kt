/*
 * Maps an integer link type to one header callback. Values 0 to 3 go to sweepsListener, 4 to 6 go
 * to tournamentListener, and 7, 8 and every other value go to calvaRaListener. Each branch fires
 * only when its listener is set and headerView.linksEnabled is true; otherwise the click does
 * nothing.
 */
package belrarel

import android.view.View
import pch.apps.pchsweeps.ui.HeaderView

// linkType selects which header link listener callback runs
class HeaderViewClickListener(val headerView: HeaderView, val linkType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (linkType) {
            // The listener and linksEnabled are read at click time, not at construction, so later
            // changes on the header take effect.
            0 -> if (headerView.sweepsListener != null && headerView.linksEnabled)
                headerView.sweepsListener!!.onSweepsWinners()
            1 -> if (headerView.sweepsListener != null && headerView.linksEnabled)
                headerView.sweepsListener!!.onSweepsEntry()
            2 -> if (headerView.sweepsListener != null && headerView.linksEnabled)
                headerView.sweepsListener!!.onSweepsRules()
            3 -> if (headerView.sweepsListener != null && headerView.linksEnabled)
                headerView.sweepsListener!!.onSweepsHistory()
            4 -> if (headerView.tournamentListener != null && headerView.linksEnabled)
                headerView.tournamentListener!!.onTournamentLeaderboard()
            5 -> if (headerView.tournamentListener != null && headerView.linksEnabled)
                headerView.tournamentListener!!.onTournamentEntry()
            6 -> if (headerView.tournamentListener != null && headerView.linksEnabled)
                headerView.tournamentListener!!.onTournamentRules()
            7 -> if (headerView.calvaRaListener != null && headerView.linksEnabled)
                headerView.calvaRaListener!!.onCalvaRaPrivacy()
            8 -> if (headerView.calvaRaListener != null && headerView.linksEnabled)
                headerView.calvaRaListener!!.onCalvaRaRules()
            else -> if (headerView.calvaRaListener != null && headerView.linksEnabled)
                headerView.calvaRaListener!!.onCalvaRaDetails()
        }
    }
}
