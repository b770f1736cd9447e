/*
 * Routes dev tools Rx results and errors to the presenter's view. Failures show an error dialog
 * and clear the environment list. A loaded AppLoadManager fills that list from its content map
 * keys, and an Int sets the debug level. Each branch reaches the view through presenter.view!!, so
 * it throws if the view is null when the callback fires.
 */
package app.presenter.callbacks

import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.presenter.DevToolsPresenterImpl
import pch.apps.pchsweeps.utils.cons.ERRORS
import rx.functions.Action1
import timber.log.Timber

// caseId selects which of the dev tools subscription callbacks this instance serves.
class DevToolsCallback(private val presenter: DevToolsPresenterImpl, private val caseId: Int) : Action1<Any> {

    override fun call(value: Any?) {
        when (caseId) {
            0 -> {
                val errorThrowable = value as Throwable
                presenter.view!!.showErrorDialog(ERRORS.PROCESS_APPLOAD_ERROR.value)
                presenter.view!!.showEnvironments(null)
            }
            1 -> {
                // A null manager is treated as "no content path found": the view gets that error
                // and a null environment list, as it does after a failure in cases 0 and 2.
                val manager = value as AppLoadManager?
                if (manager != null) {
                    val mapContent = manager.mapContent
                    val view = presenter.view!!
                    // Environment names are the map's keys with null keys dropped, copied into an
                    // ArrayList; a null mapContent makes !! throw.
                    view.showEnvironments(ArrayList(mapContent!!.keys.filterNotNull()))
                } else {
                    presenter.view!!.showErrorDialog(ERRORS.NO_CONTENT_PATH_FOUND.value)
                    presenter.view!!.showEnvironments(null)
                }
            }
            2 -> {
                val errorThrowable = value as Throwable
                presenter.view!!.showErrorDialog(ERRORS.PROCESS_APPLOAD_ERROR.value)
                presenter.view!!.showEnvironments(null)
            }
            3 -> {
                // A null Int reaches the !! below and throws.
                val debugLevel = value as Int?
                presenter.view!!.setDebugLevel(debugLevel!!)
            }
            else -> {
                // Any caseId above 3 ends up here and expects a Throwable.
                val errorThrowable = value as Throwable
                Timber.e(errorThrowable, "Error trying to fetch the token multiplier from General Config")
                presenter.view!!.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
        }
    }
}
