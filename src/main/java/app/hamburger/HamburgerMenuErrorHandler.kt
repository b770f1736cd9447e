/*
 * Logs a failed menu item action with its menuItemId, then shows the general error dialog if the
 * presenter still has a view.
 */
package app.hamburger

import pch.apps.pchsweeps.mvp.presenter.hamburger_menu.HamburgerMenuPresenterImpl
import pch.apps.pchsweeps.utils.cons.ERRORS
import rx.functions.Action1
import timber.log.Timber

class HamburgerMenuErrorHandler(val menuItemId: Int, val presenter: HamburgerMenuPresenterImpl) : Action1<Throwable> {

    override fun call(throwable: Throwable) {
        Timber.e(throwable, "There was a problem while executing a hamburger menu item action. Hamburger menu item ID: %s!", menuItemId)
        presenter.view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
    }

}
