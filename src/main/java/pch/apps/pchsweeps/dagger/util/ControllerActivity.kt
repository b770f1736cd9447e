/*
 * Declares the screen operations (dialogs, progress and loading indicators, errors, refresh,
 * permission handling, finishing and chest unlocking) that an activity must implement for
 * ActivityHandler.asControllerActivity to return it instead of null.
 */
package pch.apps.pchsweeps.dagger.util

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService

interface ControllerActivity {

    fun logDailyCashOpen(openMethod: DailyCashLogService.OpenMethod)
    fun showPermissionsDialog()
    fun showProgress()
    fun hideProgress()
    fun showUserTypeDialog(title: String, message: String?, ctaButton: String, permissionType: UserTypePermission)
    fun showError()
    fun refresh()
    fun applyUserTypePermission(permissionType: UserTypePermission)
    fun showLoading()
    fun finishScreen()
    /**
     * Only chestToOpenName may be null; the mission id, rewards level and permission are required.
     */
    fun launchTreasureChestUnlock(globalMissionId: String, chestToOpenName: String?, rewardsUserLevel: String, userTypePermission: UserTypePermission)
}
