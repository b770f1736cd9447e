package pch.apps.pchsweeps.mvp.presenter.dashboard

import timber.log.Timber

/**
 * ProcessActionResultCallback — callback run after an action result is processed. If a chained
 * path name is supplied, the presenter runs that action path; otherwise it falls through to
 * showMissionBonusIfAvailable.
 */
internal class ProcessActionResultCallback(
    private val chainedPathName: String,
    private val presenter: DashboardPresenterImpl
) : () -> Unit {
    override fun invoke() {
        // An empty name means there is no chained action, so the mission bonus check runs instead.
        if (chainedPathName.length > 0) {
            Timber.tag("QUEUE_MANAGER").d("chainedPathName found: %s, attempting to execute it...", chainedPathName)
            // The bonus area is shown before the chained action path starts.
            presenter.view?.setBonusVisible(true)
            presenter.actionPathHelper.openWithOptions(chainedPathName, presenter, false, false)
        } else {
            presenter.showMissionBonusIfAvailable()
        }
    }
}
