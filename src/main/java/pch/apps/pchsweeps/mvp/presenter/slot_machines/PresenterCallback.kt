package pch.apps.pchsweeps.mvp.presenter.slot_machines

import pch.apps.pchsweeps.utils.cons.ERRORS
import rx.functions.Action1

/**
 * Kind 0 consumes a HomePageInitResult; every other kind treats the value as a Throwable and hands
 * it to handleLoadError.
 */
class PresenterCallback(val presenter: SlotsHomePagePresenterImpl, val kind: Int) : Action1<Any?> {
    override fun call(value: Any?) {
        when (kind) {
            0 -> {
                // Shows the home page, or reports that no content path was found.
                val result = value as SlotsHomePagePresenterImpl.HomePageInitResult
                val homePageInfo = result.homePageInfo
                // The user's stats are stored before the null check, so they are kept even when no
                // home page info is returned.
                presenter.userGameStats = result.userStats
                if (homePageInfo != null) {
                    presenter.showHomePage(homePageInfo, result)
                    val callback = presenter.ProcessTournamentInfoDataCallback(presenter)
                    // The tournament callback is set only after the home page is shown.
                    presenter.view?.runOnHomeReady(callback)
                } else {
                    presenter.view?.hideHome()
                    presenter.view?.showErrorDialog(ERRORS.NO_CONTENT_PATH_FOUND.value)
                }
            }
            1 -> {
                presenter.handleLoadError(value as Throwable)
            }
            2 -> {
                presenter.handleLoadError(value as Throwable)
            }
            3 -> {
                presenter.handleLoadError(value as Throwable)
            }
            else -> {
                presenter.handleLoadError(value as Throwable)
            }
        }
    }
}
