/*
 * Declares how the app wall is restored: given a content path, an action and an install check, it
 * produces an AppWallConfig asynchronously.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.model.AppWallConfig
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.utils.ActionPathHelper

interface RestoreAppWallUseCase {
    fun restore(actionPathHelper: ActionPathHelper, contentPath: String, actionName: String, checkIfAppIsInstalled: (String) -> Boolean, presenter: Presenter<*>): Single<AppWallConfig>
}
