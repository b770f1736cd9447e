package pch.apps.pchsweeps.ui.dashboard

import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.CalvaRaDialog

/**
 * Passes won and claimed flags to the presenter on dismiss and allows the grand prize to be shown
 * again.
 */
internal class CalvaRaDialogListener(
    private val fragment: DashboardFragment,
    private val rewardWon: Boolean,
    private val rewardClaimed: Boolean
) : CalvaRaDialog.Listener {
    override fun onDismiss() {
        fragment.dashboardPresenter.handleCalvaRaDismiss(rewardWon, rewardClaimed)
        fragment.canShowCalvaRa = true
    }

    /**
     * The pop-up flipping in (replay) swings the bar's chest and ticket away, as the bonus pop-up's
     * opening does; flipping out (finish) brings them back.
     */
    override fun onReplay() {
        fragment.binding?.calvaRaBarTop?.animateRotation(false)
    }

    override fun onFinish() {
        fragment.binding?.calvaRaBarTop?.animateRotation(true)
    }
}
