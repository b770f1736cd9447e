/*
 * Groups an app-load manager, a guest ID and user-type permissions into one immutable value that
 * is passed as a unit.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.splash.model

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

data class InitData(
    val appLoad: AppLoadManager,
    val guestID: Int,
    val userTypePermissions: UserTypePermission
)
