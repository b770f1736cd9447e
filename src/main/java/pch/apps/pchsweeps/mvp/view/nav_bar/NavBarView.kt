/*
 * Declares the top bar's calls. They show or hide the menu, VIP icon, login button and badge, and
 * fill in either a signed-in user's or a guest's info.
 */
package pch.apps.pchsweeps.mvp.view.nav_bar

import pch.apps.pchsweeps.mvp.model.vip.VipBadgeStatus
import pch.apps.pchsweeps.mvp.view.View

interface NavBarView : View {

    fun hideMenu()

    fun hideVipIcon()

    fun showVipIcon()

    fun hideLoginButton()

    fun showLoginButton()

    fun showSweepsMenu()

    fun updateUserInfo(firstname: String, userType: String, vipStatus: VipBadgeStatus, showVipBadge: Boolean)

    /**
     * In the guest variant userType may be null, unlike in updateUserInfo, and two flags choose
     * whether guest info and the VIP badge appear.
     */
    fun updateGuestInfo(info: String, tokens: String, userType: String?, showGuestInfo: Boolean, showVipBadge: Boolean)

    fun showDefault()

    fun hideBadge()

    fun showMenu()
}
