package pch.apps.pchsweeps.mvp.view.splash

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.treasure_chest.model.ChestLoot
import pch.apps.pchsweeps.mvp.view.View
import pch.apps.pchsweeps.ui.treasure_chest.OpenChestView

interface SplashView : View {
    fun showSplashLogo()
    fun openChestScreen(config: OpenChestView.InitConfig)
    fun showRetry()
    fun showAlert(
        title: String,
        message: String?
    )
    fun showMessageRes(messageRes: Int)
    fun setMaintenanceMode(status : Boolean)
    fun navigateToHome()
    fun showChestLoot(chestLoot: ChestLoot)
    /**
     * The splash hands the resolved user-type permission to the view to act on.
     */
    fun handlePermission(permission: UserTypePermission)

    /** A blocked user is sent to [url]; [message] tells why. */
    fun showBlockedUserExperience(url: String, message: String?)
    fun showError(errorRes: Int)
    /** An error the user can't close, such as an IP block; [errorCode] is looked up like [showError]'s. */
    fun showBlockedError(errorCode: Int)
    /** A popup the user can't close. */
    fun showBlockingPopup(messageRes: Int)
    /** The splash asks its activity to go on. */
    fun requestActivityAction()
    fun startChestAnimation(userTypePermission: UserTypePermission)
    /** The opened chest sends the user on to [nextStep], a content path. */
    fun redirectFromTreasureChest(nextStep: String)
    /** The splash is done and leaves. */
    fun closeView()
    /** The init process tells whether the visit came with a user-attribution promo. */
    fun setUserAttributionPromoFound(promoFound: Boolean)
    /** The init process is done, with no errors. */
    fun onInitProcessDone()
}
