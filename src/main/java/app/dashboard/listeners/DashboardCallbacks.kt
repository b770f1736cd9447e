/*
 * One listener object serves four callback interfaces for several fragments, and kind picks the
 * fragment type each callback casts to. The cast happens only when a callback fires, so pairing a
 * kind with the wrong fragment throws ClassCastException at that point rather than at
 * construction.
 */
package app.dashboard.listeners

import android.widget.Toast
import pch.apps.libraries.ui.drop_down.DropDownController
import pch.apps.pchsweeps.ui.base.BaseFragment
import pch.apps.pchsweeps.ui.dashboard.binder.ActionListener
import pch.apps.pchsweeps.ui.dev_tools.DevToolsFragment
import pch.apps.pchsweeps.ui.drop_down.RewardsDropDownFragment
import pch.apps.pchsweeps.ui.drop_down.PrineZoDropDownFragment
import pch.apps.pchsweeps.ui.drop_down.UserLevelDropDownFragment
import pch.apps.pchsweeps.ui.drop_down.tokens.TokenAwardedFragment
import pch.apps.pchsweeps.ui.game.BaseGameFragment
import pch.apps.pchsweeps.ui.tiles_subscreen.TilesSubscreenFragment
import pch.apps.pchsweeps.ui.tiles_subscreen.WallCompleteLayout

class DashboardCallbacks(
    val fragment: BaseFragment<*, *>,
    val kind: Int
) : ActionListener, TokenAwardedFragment.AnimationListener, WallCompleteLayout.OnButtonClickListener, DropDownController.ManualScrollListener {
    /**
     * Kind 1 shows a short toast on the dev tools screen; any other kind clears the game
     * fragment's pending status by setting it to -1.
     */
    override fun onFinish() {
        when (kind) {
            1 -> {
                val fragment = this.fragment as DevToolsFragment
                Toast.makeText(fragment.context, "Animation Finished", Toast.LENGTH_SHORT).show()
            }
            else -> {
                val fragment2 = this.fragment as BaseGameFragment<*>
                fragment2.setPendingStatus(-1)
            }
        }
    }

    /**
     * Kind 4: a wall-complete button of the tiles subscreen runs the action path it carries.
     */
    override fun onButtonClicked(pathToFollow: String) {
        (fragment as TilesSubscreenFragment).presenter?.executePath(pathToFollow)
    }

    /**
     * Kinds 0, 1 and other need a RewardsDropDownFragment, a PrineZoDropDownFragment and a
     * UserLevelDropDownFragment respectively.
     */
    override fun onManualScroll(verticalOffset: Float): Boolean {
        var closing: Boolean = true
        when (kind) {
            0 -> {
                val fragment = this.fragment as RewardsDropDownFragment
                // Only offsets strictly above 0.5 on a fragment that is not already closing count:
                // 0.7 stores progress 0.7 and tells the modal listener it is no longer expanded,
                // while 0.5 or any offset during closing changes nothing.
                if (verticalOffset > 0.5f && !fragment.closing) {
                    fragment.progress = verticalOffset
                    fragment.modalListener?.onExpandedChanged(false)
                }
                // closing is read after the listener call, so any change that call makes to it
                // shows up in the result.
                closing = fragment.closing
            }
            1 -> {
                val fragment2 = this.fragment as PrineZoDropDownFragment
                if (verticalOffset > 0.5f && !fragment2.closing) {
                    fragment2.progress = verticalOffset
                    fragment2.modalListener?.onExpandedChanged(false)
                }
                closing = fragment2.closing
            }
            else -> {
                val fragment3 = this.fragment as UserLevelDropDownFragment
                if (verticalOffset > 0.5f && !fragment3.closing) {
                    fragment3.progress = verticalOffset
                    fragment3.modalListener?.onExpandedChanged(false)
                }
                closing = fragment3.closing
            }
        }
        // Returns true while the fragment is not closing, as after a 0.7 offset on an open
        // drop-down, and false once it is closing.
        return !closing
    }
}
