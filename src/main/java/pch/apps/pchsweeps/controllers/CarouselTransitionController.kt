/*
 * Handles a carousel transition action by turning off the black mask through the view transition
 * event bus and then asking the controller activity to show its permissions dialog. handleAction
 * and beginAction both run the base beginAction before launchTransition. Unlike the other
 * controllers here, the presenter may be null.
 */
package pch.apps.pchsweeps.controllers

import android.os.Bundle

import pch.apps.pchsweeps.controllers.base.ActionControllerImpl
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.utils.AppPref

import timber.log.Timber

class CarouselTransitionController(activityHandler: ActivityHandler, pref: AppPref) : ActionControllerImpl(activityHandler, pref) {
    override fun handleAction(action: Action, presenter: Presenter<*>?, appLoadManager: AppLoadManager, data: Bundle) {
        super.beginAction(action, appLoadManager, presenter)
        launchTransition()
    }

    override fun beginAction(action: Action, appLoadManager: AppLoadManager, presenter: Presenter<*>?) {
        super.beginAction(action, appLoadManager, presenter)
        launchTransition()
    }

    fun launchTransition() {
        Timber.tag("QUEUE_MANAGER").d("executing CarouselTransitionController!")

        ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, javaClass.name)

        Timber.tag("QUEUE_MANAGER").d("Launching CarouselTransitionController")
        // Skipped silently when no controller activity is available, and no navigation happens
        // here.
        activityHandler.asControllerActivity()?.showPermissionsDialog()
    }
}
