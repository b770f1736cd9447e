/*
 * Both branches set progress visibility from loadingFlag and header visibility from refreshFlag,
 * but only when the presenter's view or the fragment's progress dialog is non-null.
 */
package app.dashboard

// Resets the dashboard either through the presenter (kind 0) or through the fragment.
class DashboardUpdateTask(private val kind: kotlin.Int, private val target: Any?, private val loadingFlag: Boolean, private val refreshFlag: Boolean): Runnable {
	override fun run() {
		when (kind) {
			0 -> {
				val dashboardPresenterImpl = target as pch.apps.pchsweeps.mvp.presenter.dashboard.DashboardPresenterImpl
				if (dashboardPresenterImpl.view != null) {
					dashboardPresenterImpl.view?.clearCards()
					dashboardPresenterImpl.view?.setProgressVisible(loadingFlag)
					dashboardPresenterImpl.setHeaderVisible(refreshFlag)
				}
			}
			else -> {
				val dashboardFragment = target as pch.apps.pchsweeps.ui.dashboard.DashboardFragment
				// The fragment path shows the dialog first and reaches the presenter through
				// dashboardPresenter, and it does not clear cards.
				if (dashboardFragment.progressDialog != null) {
					dashboardFragment.progressDialog?.show()
					dashboardFragment.setProgressVisible(loadingFlag)
					timber.log.Timber.d("Initializing Data.")
					dashboardFragment.dashboardPresenter.setHeaderVisible(refreshFlag)
				}
			}
		}
	}
}
