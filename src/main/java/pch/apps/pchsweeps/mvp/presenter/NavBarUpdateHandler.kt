package pch.apps.pchsweeps.mvp.presenter

import java.util.Locale

import pch.apps.pchsweeps.eventbus.nav_bar.NavBarEvent

internal class NavBarUpdateHandler(private val presenter: MainActivityPresenterImpl) : (NavBarEvent) -> Unit {
    override fun invoke(event: NavBarEvent) {
        if (event.type == NavBarEvent.Type.UPDATE_STATUS) {
            val levelId = event.detail
            // Lowercased with the root locale, so the saved id is the same on every device,
            // whatever its language.
            val status = levelId.lowercase(Locale.ROOT)
            presenter.appPref.setUserDetailLevel(status)
            presenter.view?.showErrorDialog(status)
        }
    }
}
