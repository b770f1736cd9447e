/*
 * When invoked, it calls DashboardFragment.setPartialCalvaRaState on the held fragment.
 */
package pch.apps.pchsweeps.ui.dashboard

internal class MissionCoachingPartialCalvaRaAction(private val fragment: DashboardFragment) : () -> Unit {
    override fun invoke() {
        DashboardFragment.setPartialCalvaRaState(fragment)
    }
}
