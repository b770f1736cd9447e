package pch.apps.pchsweeps.mvp.presenter.dashboard

/**
 * ForceCardAsCompletedCallback — callback run after a carousel card is forced to completed;
 * hands over to showMissionBonusIfAvailable.
 */
internal class ForceCardAsCompletedCallback(
    private val presenter: DashboardPresenterImpl
) : () -> Unit {
    override fun invoke() {
        // Does nothing itself beyond delegating to the presenter.
        presenter.showMissionBonusIfAvailable()
    }
}
