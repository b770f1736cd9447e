package pch.apps.pchsweeps.ui.fenravio

import android.view.View

/**
 * Holds the views that an alpha animation acts on.
 */
class DailyCashAlphaAnimator(val viewList: ArrayList<View>) {
}
