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
}
