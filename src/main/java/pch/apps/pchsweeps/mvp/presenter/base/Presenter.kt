/*
 * Declares the contract between a view and its presenter: attaching and detaching the view,
 * running actions and paths, navigating, and toggling progress and navigation state. The type
 * parameter ties each presenter to one kind of View.
 */
package pch.apps.pchsweeps.mvp.presenter.base

import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.view.View

interface Presenter<T : View> {
    fun attachView(view: T)
    fun reload()
    fun destroy()
    fun executeAction(action: Action?)
    fun getCurrentAction(): Action?
    fun getCurrentPath(): String?
    fun onIndexChanged(index: Int)
    fun executePath(path: String?)
    fun executeTileActionPath(path: String?)
    fun openPath(path: String)

    fun navigateBack()
    fun navigateToIndex(index: Int)
    fun setNavigationEnabled(mvpNavigationEnabled: Boolean)

    fun setProgressVisible(shouldShow: Boolean)

    fun detachView()

    fun getView(): T?
}
