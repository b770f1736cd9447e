package pch.apps.pchsweeps.ui.fenravio

import android.view.View

/**
 * Groups the enter, winners and two background views that the content animation uses.
 */
class DailyCashContentAnimator(
    val enterView: View,
    val winnersView: View,
    val backgroundView1: View,
    val backgroundView2: View
) {
}
