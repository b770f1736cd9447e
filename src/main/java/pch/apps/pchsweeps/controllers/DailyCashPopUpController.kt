/*
 * Asks a use case for the Daily Cash notification status of the presenter's current path, then
 * decides whether to open Daily Cash, wiggle the dashboard bell or just continue. Both entry
 * points run the base beginAction and then execute. The status query runs on the IO scheduler and
 * its result is handled on the main thread. Only the skip cases and errors move the presenter to
 * index 3.
 */
package pch.apps.pchsweeps.controllers

import android.os.Bundle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import pch.apps.pchsweeps.controllers.base.ActionControllerImpl
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.eventbus.dashboard.DashboardEvent
import pch.apps.pchsweeps.eventbus.dashboard.DashboardEventBus
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.NotificationStatus
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.GetNotificationStatusUseCase
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.RxUtils

import timber.log.Timber

class DailyCashPopUpController(activityHandler: ActivityHandler,
                               preferences: AppPref,
                               val getNotificationStatusUseCase: GetNotificationStatusUseCase) : ActionControllerImpl(activityHandler, preferences) {
    companion object {
        const val TAG = "DailyCashPopUpController"
    }

    override fun handleAction(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager, data: Bundle) {
        super.beginAction(action, appLoadManager, presenter)
        execute(action, presenter)
    }

    override fun beginAction(action: Action, appLoadManager: AppLoadManager, presenter: Presenter<*>) {
        super.beginAction(action, appLoadManager, presenter)
        execute(action, presenter)
    }

    fun execute(action: Action, presenter: Presenter<*>) {
        Timber.d("Execute action | ID: ${action.get_id()}")
        // The current path is passed as the experience ID, so the status is looked up per path.
        val experienceID = presenter.getCurrentPath()
        presenter.run {
            // The presenter is passed to RxUtils together with the Single, and onError takes the
            // same exit as the skip cases.
            RxUtils.subscribeSingle(this, getNotificationStatusUseCase.get(experienceID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                onSuccess = { notificationStatus ->
                    when (notificationStatus) {
                        // A null result is treated like TODAY and NOT_APPLICABLE, so a missing
                        // status never opens Daily Cash.
                        null, NotificationStatus.TODAY, NotificationStatus.NOT_APPLICABLE -> {
                            Timber.d("DailyCash is not enabled or user has been notified about the Daily Cash Event today. No action required. Complete action path")
                            navigateToIndex(3)
                        }
                        // Calls logDailyCashOpen with AUTOMATIC on the controller activity, which
                        // is skipped if the activity is null. This branch does not call
                        // navigateToIndex.
                        NotificationStatus.NEVER -> {
                            Timber.d("User has not been notified about the Daily Cash Event ever. Launch Daily Cash")
                            activityHandler.asControllerActivity()?.logDailyCashOpen(DailyCashLogService.OpenMethod.AUTOMATIC)
                        }
                        // Only posts a FENRAVIO_BELL_WIGGLE event tagged with TAG, with no
                        // navigation call.
                        NotificationStatus.NOT_TODAY -> {
                            Timber.d("User has not been notified about the Daily Cash Event today. Make the bell wiggle")
                            DashboardEventBus.getInstance().dispatchEvent(DashboardEvent(DashboardEvent.Type.FENRAVIO_BELL_WIGGLE, null), TAG)
                        }
                    }
                },
                onError = { throwable ->
                    Timber.e(throwable, "Something went wrong. Aborting Daily Cash Notification check")
                    navigateToIndex(3)
                })
        }
    }
}
