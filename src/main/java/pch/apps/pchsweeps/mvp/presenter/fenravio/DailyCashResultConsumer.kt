package pch.apps.pchsweeps.mvp.presenter.fenravio

import io.reactivex.functions.Consumer

import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.model.DailyCashContest
import pch.apps.pchsweeps.ui.fenravio.DailyCashView
import pch.apps.pchsweeps.utils.cons.ERRORS

import timber.log.Timber

/**
 * Shared consumer for the Daily Cash presenter's streams; [branch] selects which
 * result (contest loaded, load failure, entry submitted, submit failure) is handled.
 */
class DailyCashResultConsumer(
    val presenter: DailyCashPresenterImpl,
    val branch: Int
) : Consumer<Any> {

    /**
     * The branch number is fixed at construction, so each stream needs its own instance. A wrong
     * branch makes the cast throw ClassCastException, because the payload type is never checked.
     */
    override fun accept(value: Any) {
        when (branch) {
            0 -> {
                val contest = value as DailyCashContest
                presenter.showContest(
                    contest.userName,
                    contest.contestInfo,
                    contest.winnersInfo,
                    contest.entriesData,
                    contest.chestData
                )
            }
            1 -> {
                val error = value as Throwable
                // Timber.e is called with the error plus a message that tells a failed restore
                // apart from a failed first fetch.
                Timber.e(error, "Couldn't restore Daily Cash contest")
                // The view is nullable and the dialog is skipped when it is absent. The action
                // gets the error so it can react to the original failure.
                presenter.view?.showActionDialog(
                        ERRORS.UNKNOWN_GENERAL_ERROR.value,
                        "OK",
                        ReInitErrorAction(presenter, error)
                )
            }
            2 -> {
                val contest = value as DailyCashContest
                presenter.showContest(
                    contest.userName,
                    contest.contestInfo,
                    contest.winnersInfo,
                    contest.entriesData,
                    contest.chestData
                )
            }
            3 -> {
                val error = value as Throwable
                Timber.e(error, "Couldn't fetch the Daily Cash contest info")
                presenter.view?.showActionDialog(
                        ERRORS.UNKNOWN_GENERAL_ERROR.value,
                        "OK",
                        InitDailyCashErrorAction(presenter, error)
                )
            }
            // A successful submit redraws only the entry info and does not redraw the whole
            // contest, unlike branches 0 and 2.
            4 -> {
                val dailyCashContext = value as DailyCashContest
                presenter.entriesData = dailyCashContext.entriesData
                presenter.view?.showEntries(
                    dailyCashContext.userName,
                    !dailyCashContext.contestInfo.canApplyForEntry,
                    dailyCashContext.contestInfo.primaryColor,
                    dailyCashContext.contestInfo.secondaryColor,
                    dailyCashContext.entriesData,
                    dailyCashContext.chestData
                )
            }
            else -> {
                // Any branch other than 0 through 4 lands here and is treated as a submit failure,
                // so its payload must be a Throwable.
                val error = value as Throwable
                Timber.e(error, "Couldn't submit entry")
                presenter.view?.showActionDialog(
                        ERRORS.UNKNOWN_GENERAL_ERROR.value,
                        "OK",
                        EnterSweepErrorAction(presenter, error)
                )
            }
        }
    }
}
