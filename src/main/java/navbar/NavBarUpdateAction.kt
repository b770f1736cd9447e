/*
 * Applies the results of the nav bar subscriptions to NavBarPresenterImpl and its view, with kind
 * choosing how the untyped value is cast. Kind 0 ends the initial check on error, kind 1 shows
 * user info and replays pending VIP data, kind 3 picks the menu, kind 5 adjusts the VIP icon or
 * login button, and every other kind treats the value as an error. A value of the wrong type for
 * its kind throws ClassCastException.
 */
package navbar

import android.util.Pair
import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails
import pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar.NavBarLevelDetails
import pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar.model.UserBadgeStatus
import pch.apps.pchsweeps.mvp.presenter.nav_bar.NavBarPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.nav_bar.VipStatus
import rx.functions.Action1

/**
 * Kind selects the nav bar subscription this instance serves; kinds without
 * their own branch receive errors and pass them to the presenter.
 */
class NavBarUpdateAction(val presenter: NavBarPresenterImpl, val kind: Int) : Action1<Any?> {
    override fun call(value: Any?) {
        when (kind) {
            0 -> {
                val error = value as Throwable
                // This is cleared before handleError, so the presenter no longer counts the
                // initial check as running.
                presenter.initialCheckRunning = false
                presenter.handleError(error)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val userInfo = value as Pair<String, UserBadgeStatus>
                presenter.vipStatus = VipStatus()

                presenter.view?.updateUserInfo(
                        userInfo.first,
                        userInfo.second.initials,
                        userInfo.second.vipBadgeStatus,
                        userInfo.second.show!!
                )

                val pendingVipData = presenter.pendingVipData
                // VIP data that arrived before the user info is shown once here and then cleared,
                // so a later user info update does not show it again.
                if (pendingVipData != null) {
                    val automaticClose = pendingVipData.automaticCloseEnable
                    val createNewLevel = pendingVipData.notifyRequired

                    presenter.showUserInitials(pendingVipData.queuePath, automaticClose, createNewLevel)
                    presenter.pendingVipData = null
                }
            }
            3 -> {
                val isGuest = value as Boolean?
                if (isGuest!!) {
                    presenter.view?.showSweepsMenu()
                } else {
                    presenter.view?.hideMenu()
                }
            }
            5 -> {
                val details = value as NavBarLevelDetails
                if (details.isGuest) {
                    presenter.view?.showVipIcon()
                } else {
                    val userDetails: UserDetails? = details.userDetails
                    if (userDetails != null) {
                        // For signed-in users, having a rewards spin hides the login button and
                        // lacking one hides the VIP icon; with no user details, nothing changes.
                        if (userDetails.hasRewardsSpin()) {
                            presenter.view?.hideLoginButton()
                        } else {
                            presenter.view?.hideVipIcon()
                        }
                    }
                }
            }
            else -> presenter.handleError(value as Throwable)
        }
    }
}
