/*
 * Turns the results of RxJava 2 streams into app-wall view updates. One class serves as several
 * consumers, and caseId, fixed at construction, alone picks the branch in accept. Cases 1, 3 and 5
 * cast the value to a success model. Cases 2, 4, 6 and every other caseId treat it as a Throwable,
 * log it, stop the progress indicator and show an error dialog. run, used as an Action, dismisses
 * the view.
 */
package app.appwall.callbacks

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.model.AppWallConfig
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.model.Scoreboard
import pch.apps.pchsweeps.mvp.presenter.app_wall_v2.AppWallPresenterImpl
import pch.apps.pchsweeps.utils.cons.ERRORS

import timber.log.Timber

class AppWallPresenterCallback(val presenter: AppWallPresenterImpl, val caseId: Int) : Action, Consumer<Any> {
    override fun accept(result: Any?) {
        when (caseId) {
            1 -> {
                // A cast used as a statement smart-casts result for the rest of the branch, so a
                // value of another type, or null, throws here instead of reaching the view.
                result as Scoreboard
                presenter.view?.apply {
                    showProgress(false)
                    updateScoreboard(result.offersCompleted, true)
                }
            }
            2 -> {
                val error = result as Throwable
                // error trying to update the scoreboard
                Timber.e(error, "Error trying to update (& animate) the score board")
                presenter.view?.apply {
                    showProgress(false)
                    showActionDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value, "OK", presenter.dismissCallback)
                }
            }
            // Cases 3 and 5 run identical code.
            3 -> {
                result as AppWallConfig
                presenter.showAppWall(result)
            }
            4 -> {
                val error = result as Throwable
                Timber.e(error, "There was an error while restoring the AdWall")
                presenter.onLogErrorCritical("There was an error while restoring the AdWall")
                presenter.view?.apply {
                    showProgress(false)
                    showActionDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value, "OK", presenter.dismissCallback)
                }
            }
            5 -> {
                result as AppWallConfig
                presenter.showAppWall(result)
            }
            6 -> {
                val error = result as Throwable
                Timber.e(error, "There was an error while initializing the AdWall")
                presenter.onLogErrorCritical("There was an error while initializing the AdWall")
                presenter.view?.apply {
                    showProgress(false)
                    showActionDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value, "OK", presenter.dismissCallback)
                }
            }
            else -> {
                // Unlike the other error branches this one shows a plain error dialog, without the
                // OK option and its dismiss callback.
                val error = result as Throwable
                // The presenter is told about the error even without a view, but the Timber call
                // sits inside apply, so it is skipped when presenter.view is null.
                presenter.onLogErrorCritical("Error while enqueuing entries for the selected offer")
                presenter.view?.apply {
                    Timber.e(error, "Error while enqueuing entries for the offer")
                    showProgress(false)
                    showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
                }
            }
        }
    }

    /**
     * This is the Action entry point; it does nothing when the presenter has no view.
     */
    override fun run() {
        presenter.view?.dismiss()
    }
}
