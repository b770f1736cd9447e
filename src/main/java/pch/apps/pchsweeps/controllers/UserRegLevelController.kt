/*
 * Applies the user type permission named in the action to the current ControllerActivity, and both
 * entry points do the same work after the base beginAction.
 */
package pch.apps.pchsweeps.controllers

import android.os.Bundle
import pch.apps.pchsweeps.controllers.base.ActionControllerImpl
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.utils.AppPref

class UserRegLevelController (
    activityHandler: ActivityHandler,
    appPref: AppPref
) : ActionControllerImpl(activityHandler, appPref) {

    override fun handleAction(action: Action, host: Presenter<*>, manager: AppLoadManager, data: Bundle) {
        super.beginAction(action, manager, host)

        // A null from fromActionDesc falls back to GUEST; nothing is applied when the activity is
        // not a ControllerActivity, and the Bundle is unused.
        val  userTypePermission= UserTypePermission.fromActionDesc(action.userTypePermission) ?: UserTypePermission.GUEST
        activityHandler.asControllerActivity()?.applyUserTypePermission(userTypePermission)
    }

    override fun beginAction(action: Action, manager: AppLoadManager, host: Presenter<*>) {
        super.beginAction(action, manager, host)
        val  userTypePermission= UserTypePermission.fromActionDesc(action.userTypePermission) ?: UserTypePermission.GUEST
        activityHandler.asControllerActivity()?.applyUserTypePermission(userTypePermission)
    }
}
