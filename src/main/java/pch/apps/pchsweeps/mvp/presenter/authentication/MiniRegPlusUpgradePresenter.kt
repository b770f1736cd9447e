package pch.apps.pchsweeps.mvp.presenter.authentication

import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.authentication.MiniRegPlusUpgradeView

/**
 * Presenter of the form that upgrades a signed user to mini registration plus: the form loads the
 * stored email through init, submits through doUpgrade and hands over the confirmed password
 * through showUpgradeDialog.
 */
interface MiniRegPlusUpgradePresenter : Presenter<MiniRegPlusUpgradeView> {
    fun init()
    fun doUpgrade()
    fun showUpgradeExperience(email: String?, confirmEmail: String?)
    fun showUpgradeDialog(password: String)
    fun trackUpgradeEvent(registrationEvent: String)
}
