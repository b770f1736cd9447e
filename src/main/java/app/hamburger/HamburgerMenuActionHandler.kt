/*
 * Acts as an RxJava 1 callback for the hamburger menu presenter, with kind choosing how the
 * emitted value is cast and handled. Kinds 0 and 2 push a MenuConfig to the view, kinds 1 and 3
 * log a Throwable and show a general error dialog, and any other kind handles a clicked menu item.
 */
package app.hamburger

import pch.apps.pchsweeps.mvp.domain.use_cases.menu.HamburgerMenuItem
import pch.apps.pchsweeps.mvp.presenter.hamburger_menu.HamburgerMenuPresenterImpl
import pch.apps.pchsweeps.mvp.view.hamburger_menu.MenuConfig
import pch.apps.pchsweeps.utils.cons.ERRORS
import rx.functions.Action1
import timber.log.Timber

/** Handles hamburger menu config updates, menu loading errors and menu item clicks, selected by [kind] */
class HamburgerMenuActionHandler(val kind: Int, val presenter: HamburgerMenuPresenterImpl) : Action1<Any> {

    override fun call(value: Any) {
        when (kind) {
            0 -> {
                val config = value as MenuConfig
                presenter.view?.setMenuConfig(config)
            }
            1 -> {
                Timber.e(value as Throwable, "There was a problem while refreshing the hamburger menu!")
                presenter.view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
            2 -> {
                val config = value as MenuConfig
                // Unlike kind 0, this throws NullPointerException if the presenter's view is null.
                presenter.view!!.setMenuConfig(config)
            }
            3 -> {
                // Only the initialization failure clears configRequested; the refresh failure in
                // kind 1 leaves it unchanged.
                presenter.configRequested = false
                Timber.e(value as Throwable, "There was a problem while initializing the hamburger menu!")
                presenter.view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
            else -> {
                // The click is logged by title before the view handles its menu link.
                val menuItem = value as HamburgerMenuItem
                presenter.logHamburgerMenuItemClick(menuItem.getTitle())
                presenter.view?.handleAction(menuItem.getMenuLink())
            }
        }
    }

}
