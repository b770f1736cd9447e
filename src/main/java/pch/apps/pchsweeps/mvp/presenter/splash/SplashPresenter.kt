/*
 * Declares the splash presenter's contract over SplashView: starting initialization, handling
 * redirects, opening deep links with restart and retry flags, and showing the treasure chest.
 */
package pch.apps.pchsweeps.mvp.presenter.splash

import android.net.Uri
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.ShowTreasureChestUseCase
import pch.apps.pchsweeps.mvp.presenter.base.RX2Presenter
import pch.apps.pchsweeps.mvp.view.splash.SplashView

interface SplashPresenter : RX2Presenter<SplashView> {
    fun startInitProcess()
    fun handleRedirect(url: String?)
    fun openDeepLink(contact: String?, deepLinkUri: Uri?, isRestart: Boolean, retry: Boolean)
    fun showTreasureChest(data: ShowTreasureChestUseCase.TreasureChestBundle)
}
