/*
 * Acts as a pass-through controller: both handleAction and beginAction run the base beginAction
 * and then move the presenter straight to index 3, without reading the action's contents or the
 * data bundle.
 */
package pch.apps.pchsweeps.controllers

import android.os.Bundle

import pch.apps.pchsweeps.controllers.base.ActionControllerImpl
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.utils.AppPref

class DefaultController(activityHandler: ActivityHandler, appPref: AppPref) : ActionControllerImpl(activityHandler, appPref) {
    override fun handleAction(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager, data: Bundle) {
        super.beginAction(action, appLoadManager, presenter)
        // Navigation follows the base setup, so whatever the base beginAction does has already run
        // before the move.
        presenter.navigateToIndex(3)
    }

    override fun beginAction(action: Action, appLoadManager: AppLoadManager, presenter: Presenter<*>) {
        super.beginAction(action, appLoadManager, presenter)
        presenter.navigateToIndex(3)
    }
}
