/*
 * Returns one boolean flag from call(). The type code picks one of three A/B test variables, which
 * are loaded through the stored preferences first. Any other code returns the first-run flag
 * instead.
 */
package app.calvara.tasks

import pch.apps.pchsweeps.persistence.ab_test.ABVariablesMixPanel
import pch.apps.pchsweeps.persistence.calvara.CalvaRaDAOImpl
import java.util.concurrent.Callable

class CalvaRaFlagCallable(private val dao: CalvaRaDAOImpl, private val type: Int) : Callable<Boolean> {

    /**
     * The three A/B flags each call loadMixPanelVariables before reading their variable; any other type
     * value returns the first-run flag without preparing the test.
     */
    override fun call(): Boolean {
        // Example: type 1 loads the variables and returns AUTO_SHOW_DP_MODAL, while type 3 or -1
        // falls through to isFirstRun.
        if (type == Companion.AUTO_SHOW_GRAND_PRIZE_BUTTON) {
            dao.appPref.loadMixPanelVariables()
            return ABVariablesMixPanel.ANIMATE_DP_BUTTON.get()
        } else if (type == Companion.AUTO_SHOW_GRAND_PRIZE_MODAL) {
            dao.appPref.loadMixPanelVariables()
            return ABVariablesMixPanel.AUTO_SHOW_DP_MODAL.get()
        } else if (type == Companion.AUTO_SHOW_GRAND_PRIZE_MODAL_SPECIAL_ONLY) {
            dao.appPref.loadMixPanelVariables()
            return ABVariablesMixPanel.AUTO_SHOW_DP_MODAL_SPECIAL_EVENT.get()
        } else {
            return dao.appPref.isFirstRun()
        }
    }

    /**
     * These codes are private, so callers outside this class must pass the raw numbers 0, 1 and 2
     * to reach the A/B branches.
     */
    companion object {
        private const val AUTO_SHOW_GRAND_PRIZE_BUTTON = 0
        private const val AUTO_SHOW_GRAND_PRIZE_MODAL = 1
        private const val AUTO_SHOW_GRAND_PRIZE_MODAL_SPECIAL_ONLY = 2
    }

}
