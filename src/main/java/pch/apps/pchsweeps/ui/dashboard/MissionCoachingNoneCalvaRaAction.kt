/*
 * When invoked, it calls DashboardFragment.setNoneCalvaRaState on the held fragment.
 */
package pch.apps.pchsweeps.ui.dashboard

internal class MissionCoachingNoneCalvaRaAction(private val fragment: DashboardFragment) : () -> Unit {
    override fun invoke() {
        DashboardFragment.setNoneCalvaRaState(fragment)
    }
}
