/*
 * Takes an AppLoadManager from the stream and asks the tiles presenter to load screenKey, showing
 * the loader only when pathName has no incomplete actions.
 */
package app.presenter.callbacks

import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.presenter.TilesSubscreenPresenterImpl

import rx.functions.Action1

class AppLoadCallback(val presenter: TilesSubscreenPresenterImpl,
                           val pathName: String, val screenKey: String) : Action1<Any> {
    val forceUnlocked:Boolean = false
    override fun call(value: Any) {
        var appLoadManager = value as AppLoadManager
        // forceUnlocked is always false, so only a zero count turns the loader on.
        val showLoader = forceUnlocked || appLoadManager.getIncompleteActionsCount(pathName) == 0
        presenter.initData(screenKey, false, showLoader, forceUnlocked)
    }
}
