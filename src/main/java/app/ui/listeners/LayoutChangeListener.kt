package app.ui.listeners

import android.view.View
import android.widget.RelativeLayout
import pch.apps.pchsweeps.ui.drop_down.vip.VipStatusFragment

/**
 * Keeps the VIP drop-down's background as tall as its content: when the content layout changes
 * height (new status text, badge toggled), the background's scaled view takes the new height, and
 * so drops the height the out-animation pinned.
 */
class LayoutChangeListener(private val fragment: VipStatusFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val height = bottom - top
        if (height == oldBottom - oldTop) return
        val scaledView = fragment.contentBinding?.backgroundView?.binding?.scaledView ?: return
        val params = scaledView.layoutParams as RelativeLayout.LayoutParams
        params.height = height
        scaledView.layoutParams = params
    }
}
