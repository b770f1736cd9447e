/*
 * Declares the navigation contract that presenters call to open URLs, paths, indexed items and
 * Actions, and to restore, dismiss, detach or update presenters. Most calls take the requesting
 * Presenter, so an implementer can act on the screen that asked. Progress comes back two ways: a
 * Boolean load-state Observable and a nested listener with start, complete, cancel and message
 * callbacks.
 */
package pch.apps.pchsweeps.utils

import android.os.Bundle
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.app_load.Content
import pch.apps.pchsweeps.mvp.presenter.MainActivityPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.dashboard.DashboardPresenterImpl
import rx.Observable

interface ActionPathHelper {
    fun getPendingAction(): Action?
    fun getCurrentPath(): String?
    fun handleAction(intent: Action?)

    /**
     * Gets the saved Bundle together with the main presenter and the AppLoadManager, so restored
     * state can be tied back to both.
     */
    fun restoreFromBundle(savedInstanceState: Bundle, mainActivityPresenter: MainActivityPresenterImpl, appLoadManager: AppLoadManager)

    fun dismissPresenter(presenter: Presenter<*>)
    fun detachPresenter(presenter: Presenter<*>)
    fun observeLoadState(): Observable<Boolean>
    fun updatePresenter(target: Presenter<*>, flag: Boolean)
    fun openByIndex(position: Int, presenter: Presenter<*>)

    fun openWithOptions(url: String?, presenter: Presenter<*>, hideBottomNav : Boolean, hideToolbar: Boolean)
    fun openDashboardLink(url: String?, internalUrl: String, presenter: DashboardPresenterImpl)
    fun openUrl(url: String, presenter: Presenter<*>)

    fun launchWithContext(uniqueLink: String, deepLink: String, appLoadManager: AppLoadManager, presenter: Presenter<*>)
    fun navigateToAction(action: Action, presenter: Presenter<*>)
    fun openWithFlag(shouldShow: Boolean, presenter: Presenter<*>)

    fun openByPath(path: String?, presenter: Presenter<*>)
    /**
     * Resolves a path name against the given AppLoadManager; the result is nullable, so callers
     * must handle a path with no Content.
     */
    fun resolveContent(pathName: String?, manager: AppLoadManager): Content?

    interface ActionHelperEventListener {
        fun onPathStarted()
        fun onPathCompleted()
        fun onPathCancelled()
        fun onPathMessage(message: String)
    }
}
