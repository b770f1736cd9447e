/*
 * Forwards clicks on a daily cash header to its tap listener: kind 0 calls onPrimaryTap and any
 * other kind calls onSecondaryTap.
 */
package ui.listeners

import android.view.View
import pch.apps.pchsweeps.ui.fenravio.DailyCashHeaderView

class HeaderTapListener : View.OnClickListener {
    val header: DailyCashHeaderView
    val kind: Int

    constructor(header: DailyCashHeaderView, kind: Int) {
        this.header = header
        this.kind = kind
    }

    override fun onClick(view: View) {
        when (kind) {
            // With no listener set, the click is ignored.
            0 -> {
                (header.onTapListener ?: return).onPrimaryTap()
            }

            else -> {
                (header.onTapListener ?: return).onSecondaryTap()
            }
        }
    }
}
