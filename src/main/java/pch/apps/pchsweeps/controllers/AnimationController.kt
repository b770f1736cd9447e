/*
 * Routes an animation action by its action name, compared case-insensitively. handleAction and
 * beginAction both run the base beginAction and then executeAnimation, so either entry point
 * behaves the same and the data bundle is never read. Two names start activities for a result,
 * with request codes 809 and 814. The sonar name and any other name hide progress and move the
 * presenter to index 3, which is also where any exception ends up after an error event.
 */
package pch.apps.pchsweeps.controllers

import android.content.Intent
import android.os.Bundle

import pch.apps.pchsweeps.controllers.base.ActionControllerImpl
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.eventbus.ActionHelperEventBus
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.ui.ProcessingAnimationActivity
import pch.apps.pchsweeps.ui.modal.CalvaRaBonusAlertCompleteActivity
import pch.apps.pchsweeps.utils.AppPref

import timber.log.Timber

open class AnimationController(activityHandler: ActivityHandler, pref: AppPref) : ActionControllerImpl(activityHandler, pref) {
    final override fun handleAction(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager, data: Bundle) {
        super.beginAction(action, appLoadManager, presenter)
        executeAnimation(action, presenter)
    }

    final override fun beginAction(action: Action, appLoadManager: AppLoadManager, presenter: Presenter<*>) {
        super.beginAction(action, appLoadManager, presenter)
        executeAnimation(action, presenter)
    }

    /**
     * `it` is the controller activity and may be null, which is why every use of it below is a
     * safe call.
     */
    fun executeAnimation(action: Action, presenter: Presenter<*>) {
        activityHandler.asControllerActivity().let {
            try {
                when {
                    action.get_actionName().equals("AnimationController-ProcessingEntry", true) -> {
                        val intent = Intent(activityHandler.activity, ProcessingAnimationActivity::class.java)
                        val bundle = Bundle()
                        // The processing screen receives the action's name under the key
                        // actionName, and its result returns to the activity with request code
                        // 809.
                        bundle.putString("actionName", action.get_name())
                        intent.putExtras(bundle)
                        activityHandler.activity?.startActivityForResult(intent, 809)
                    }
                    action.get_actionName().equals("AnimationController-DoublerComplete", true) -> {
                        Timber.d("Grand Prize Bonus animation!!!")
                        activityHandler.activity?.let {
                            val intent = Intent(activityHandler.activity, CalvaRaBonusAlertCompleteActivity::class.java)
                            // Runs only when the activity is present, and the result comes back
                            // with request code 814.
                            it.startActivityForResult(intent, 814)
                        }
                    }
                    // Handled exactly like the fallback branch: hide progress and move to index 3.
                    action.get_actionName().equals("AnimationController-DailyPrizeSonar", true) -> {
                        it?.hideProgress()
                        presenter.navigateToIndex(3)
                    }
                    else -> {
                        it?.hideProgress()
                        presenter.navigateToIndex(3)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Error: %s", if (e.stackTrace != null) e.stackTrace else "")
                // The error event is dispatched only when the controller activity exists, but the
                // navigation below runs in every failure case.
                it?.let {
                    it.hideProgress()
                    ActionHelperEventBus.getInstance().dispatchEvent(ActionHelperEventBus.ActionHelperEvent(ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.ACTION_ERROR), javaClass.name)
                }
                presenter.navigateToIndex(3)
            }
        }
    }
}
