package app.ui.listeners3

import android.view.View
import pch.apps.pchsweeps.ui.common.NavBar

/**
 * Listener class for various [NavBar] button clicks.
 *
 */
class ToolbarClickListener(val navBar: NavBar, val kind: Int) : View.OnClickListener {


    /**
     * Performs the previously designated responses to button clicks when [NavBar] buttons are clicked,
     * as long as the toolbar content has its icons enabled.
     *
     * @param v: the view being clicked.
     */
    override fun onClick(v: View?) {

        // Each kind does nothing unless toolbarContent exists and has icons enabled; a null
        // toolbarContent or presenter skips the action.
        when (this.kind) {
            0 -> if (navBar.toolbarContent?.iconsEnabled == true) {
                navBar.mPresenter?.onTokensIconClick()
            }
            1 -> if (navBar.toolbarContent?.iconsEnabled == true) {
                navBar.mPresenter?.onLevelIconClick()
            }
            // Kinds 2 and 3 make the same presenter calls as 0 and 1, so two buttons can share one
            // action; unknown kinds are ignored.
            2 -> if (navBar.toolbarContent?.iconsEnabled == true) {
                navBar.mPresenter?.onTokensIconClick()
            }
            3 -> if (navBar.toolbarContent?.iconsEnabled == true) {
                navBar.mPresenter?.onLevelIconClick()
            }
            4 -> if (navBar.toolbarContent?.iconsEnabled == true) {
                navBar.mPresenter?.onRewardsIconClick()
            }
            5 -> if (navBar.toolbarContent?.iconsEnabled == true) {
                navBar.mPresenter?.showUserInitials(null, false, false)
            }
            else -> Unit
        }
    }
}
