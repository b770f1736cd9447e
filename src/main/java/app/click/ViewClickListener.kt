/*
 * Routes clicks to one of three targets chosen by stateSet: 0 resets the sweep fragment's activity
 * orientation, 1 skips the chest's running prize bar animation, and any other value closes the
 * banner activity with a result.
 */
package app.click

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import pch.apps.pchsweeps.ui.sweeps.FullScreenSweepFragment
import pch.apps.pchsweeps.ui.treasure_chest.OpenChestView
import pch.apps.pchsweeps.ui.web.AppNexusBannerViewActivity

/**
 * The target must match stateSet, since each branch casts it. A mismatched pair throws
 * ClassCastException only when the click happens.
 */
class ViewClickListener (target: Any, stateSet: Int) : View.OnClickListener {
    val target = target;
    val stateSet = stateSet

    override fun onClick(v: View?) {
        when (stateSet) {
            0 -> {
                val view = target as FullScreenSweepFragment;
                // Does nothing if mainActivity is null.
                view.mainActivity?.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            }
            1 -> {
                val view = target as OpenChestView;
                // Skip the running prize bar animation and notify the listener as if it had finished
                if (view.prizeBarAnimating) {
                    view.prizeBarAnimating = false
                    view.binding.prizeBars.skipAnimation()
                    view.afterPrizeBarAnimListener?.listener?.invoke()
                }
            }
            else -> {
                var activity = target as AppNexusBannerViewActivity;
                // Clicks that arrive while isLoading is true are ignored.
                if (!activity.isLoading) {
                    activity.setResult(Activity.RESULT_OK, activity.createResultIntent())
                    activity.finish()
                }
            }
        }
    }



}
