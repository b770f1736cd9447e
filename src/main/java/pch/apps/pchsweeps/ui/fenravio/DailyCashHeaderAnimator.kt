package pch.apps.pchsweeps.ui.fenravio

import android.view.View
import pch.apps.pchsweeps.R

/**
 * Holds the two header views that the show and hide listeners toggle.
 */
class DailyCashHeaderAnimator(dailyCashHeaderView: DailyCashHeaderView) {
    val mBackIconView: View = dailyCashHeaderView.findViewById(R.id.backIV)
    val mLinksHeaderView: View = dailyCashHeaderView.findViewById(R.id.linksHeaderView)
}
