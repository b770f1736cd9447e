package pch.apps.pchsweeps.mvp.presenter

import java.util.Locale

import pch.apps.pchsweeps.eventbus.nav_bar.NavBarEvent

internal class NavBarUpdateHandler(private val presenter: MainActivityPresenterImpl) : (NavBarEvent) -> Unit {
    override fun invoke(event: NavBarEvent) {
        if (event.type == NavBarEvent.Type.UPDATE_STATUS) {
            val levelId = event.detail
            // Lowercased with the device locale, so the saved id can differ by locale; in Turkish,
            // "I" becomes a dotless i.
            val status = levelId.lowercase(Locale.getDefault())
            presenter.appPref.setUserDetailLevel(status)
            presenter.view?.showErrorDialog(status)
        }
    }
}
