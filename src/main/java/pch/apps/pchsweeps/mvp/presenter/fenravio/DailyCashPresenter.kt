/*
 * Declares the contract a daily cash screen uses to drive its presenter: opening or restoring the
 * contest, reporting user taps, entering the sweep, closing, and reading the entries data that was
 * last loaded.
 */
package pch.apps.pchsweeps.mvp.presenter.fenravio

import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.EntriesData
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.ui.fenravio.DailyCashView

interface DailyCashPresenter : Presenter<DailyCashView> {

    fun openDailyCash(openMethod: DailyCashLogService.OpenMethod)

    /**
     * Returns null until a contest load has succeeded.
     */
    fun getEntriesData(): EntriesData?

    fun onTapOption(tapOption: DailyCashLogService.TapOption)

    fun initDailyCash(contestId: String?, source: String?)

    fun onCloseRequest()

    fun onEnterSweep()

    fun reInit(contestId: String?, source: String?)
}
