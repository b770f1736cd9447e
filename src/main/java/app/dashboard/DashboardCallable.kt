/*
 * For kind 0, call returns the target itself cast to UserTypePermission; any other kind casts it
 * to the presenter and returns isCarouselTransitionPending().
 */
package app.dashboard

class DashboardCallable(private val target: Any?, private val kind: kotlin.Int): java.util.concurrent.Callable<Any?> {
	override fun call(): Any? {
		return when (kind) {
			0 -> target as pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
			else -> (target as pch.apps.pchsweeps.mvp.presenter.dashboard.DashboardPresenterImpl).isCarouselTransitionPending()
		}
	}
	
}
