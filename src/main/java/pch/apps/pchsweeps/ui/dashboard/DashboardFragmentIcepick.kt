/*
 * Saves and restores four DashboardFragment fields in a Bundle through Icepick's Injector.Helper,
 * on top of the base fragment's own state handling. Restore sets this class's fields first and
 * then calls the base class. Save calls the base class first.
 */
package pch.apps.pchsweeps.ui.dashboard

import android.os.Bundle
import icepick.Bundler
import icepick.Injector
import java.util.HashMap
import pch.apps.pchsweeps.ui.base.`BaseFragment$$Icepick`

class `DashboardFragment$$Icepick`<T : DashboardFragment> : `BaseFragment$$Icepick`<T>() {
    override fun restore(target: T, state: Bundle?) {
        // A null state means nothing was saved, so the fields keep their current values and the
        // base class is not restored either.
        if (state == null) return
        val helper = H
        target.pendingDeepLinkDataSetIndex = helper.getInt(state, "pendingDeepLinkDataSetIndex")
        target.mIsCalvaRaEnabled = helper.getBoolean(state, "mIsCalvaRaEnabled")
        target.lastCarouselPosition = helper.getInt(state, "lastCarouselPosition")
        target.lastMissionSelected = helper.getInt(state, "lastMissionSelected")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        val helper = H
        // These keys must stay the same as the ones read in restore, or restored fields fall back
        // to the bundle defaults.
        helper.putInt(state, "pendingDeepLinkDataSetIndex", target.pendingDeepLinkDataSetIndex)
        helper.putBoolean(state, "mIsCalvaRaEnabled", target.mIsCalvaRaEnabled)
        helper.putInt(state, "lastCarouselPosition", target.lastCarouselPosition)
        helper.putInt(state, "lastMissionSelected", target.lastMissionSelected)
    }

    companion object {
        private val BUNDLERS: MutableMap<String?, Bundler<*>?> = HashMap()
        /**
         * The helper puts this class name in front of each key, so the field keys don't collide
         * with other saved values.
         */
        private val H = Injector.Helper(
            "pch.apps.pchsweeps.ui.dashboard.DashboardFragment\$\$Icepick.", BUNDLERS
        )
    }
}
