/*
 * Supplies shared presenter behavior. It holds the attached view and hands each navigation and
 * action call to the injected ActionPathHelper, passing the presenter from getPresenter so the
 * helper knows which screen asked. It also decides whether a throwable counts as a network error,
 * which subclasses use to choose between a retry prompt and their own error handling. Calls that
 * touch the view go through a null-safe access, so with no view attached they do nothing.
 */
package pch.apps.pchsweeps.mvp.presenter.base

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import pch.apps.pchsweeps.mvp.domain.services.app_data.exception.RxErrorWithAppLoadRequest
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.view.View
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.cons.ERRORS

import retrofit2.HttpException

import timber.log.Timber

// PresenterImpl represents a mvp presenter but contains no long lived subscriptions or rx code
//
// This is for simple presenters where RX is not needed
abstract class PresenterImpl<T : View>(pathInterface: ActionPathHelper) : Presenter<T> {

    @JvmField
    val actionPathHelper: ActionPathHelper = pathInterface

    @JvmField
    var view: T? = null
    /**
     * Hook for subclasses to count more throwables as network errors; the base returns false.
     */
    open fun shouldHandleError(ex: Throwable): Boolean {
        return false
    }

    abstract fun getPresenter(): Presenter<T>

    val isViewAttached: Boolean
        get() = view != null

    /**
     * Checks the throwable and its direct cause against HTTP, unknown-host, timeout and connect
     * failures, and no deeper causes. For example, a RuntimeException wrapping a
     * SocketTimeoutException counts, but one wrapped twice does not unless shouldHandleError
     * accepts it or it is an RxErrorWithAppLoadRequest.
     */
    fun isNetworkError(throwable: Throwable): Boolean {
        val cause = throwable.cause
        return if (throwable is HttpException || throwable is UnknownHostException || throwable is SocketTimeoutException || throwable is ConnectException) {
            true
        } else if (cause != null && (cause is HttpException || cause is UnknownHostException || cause is SocketTimeoutException || cause is ConnectException)) {
            true
        } else shouldHandleError(throwable) || throwable is RxErrorWithAppLoadRequest
    }

    final override fun openPath(path: String) {
        actionPathHelper.openUrl(path, getPresenter())
    }

    /**
     * A second attach is ignored with a warning, so the first view stays until removeView clears
     * it.
     */
    final override fun attachView(view: T) {
        if (this.view == null) {
            this.view = view
        } else {
            Timber.w("Tried attaching an already attached view! ( " + javaClass.simpleName + " )")
        }
    }

    final override fun reload() {
        val presenter = getPresenter()
        actionPathHelper.detachPresenter(presenter)
    }

    final override fun executeAction(action: Action?) {
        actionPathHelper.handleAction(action)
    }

    final override fun getCurrentAction(): Action? {
        return actionPathHelper.getPendingAction()
    }

    final override fun getCurrentPath(): String? {
        return actionPathHelper.getCurrentPath()
    }

    /**
     * Null or empty paths are dropped before they reach the helper; subclasses may override this.
     */
    override fun executePath(path: String?) {
        if (path == null || path.length == 0) return
        actionPathHelper.openByPath(path, getPresenter())
    }

    final override fun executeTileActionPath(path: String?) {
        Timber.d("Tile executeActionPath %s", path)
        if (path == null || path.equals("", ignoreCase = true)) return
        actionPathHelper.openWithOptions(path, getPresenter(), false, false)
    }

    final override fun navigateBack() {
        actionPathHelper.dismissPresenter(getPresenter())
    }

    final override fun navigateToIndex(index: Int) {
        actionPathHelper.openByIndex(index, getPresenter())
    }

    final override fun setProgressVisible(shouldShow: Boolean) {
        actionPathHelper.openWithFlag(shouldShow, getPresenter())
    }

    final override fun setNavigationEnabled(mvpNavigationEnabled: Boolean) {
        actionPathHelper.updatePresenter(getPresenter(), mvpNavigationEnabled)
    }

    /**
     * Shows the unknown-error message on the attached view; error handlers that need no more than
     * that end here.
     */
    fun processError() {
        view?.showErrorDialog(ERRORS.UNKNOWN_ERROR.value)
    }

    /**
     * After this, view-dependent calls such as processError do nothing; a second call only logs a
     * warning.
     */
    fun removeView() {
        if (view != null) {
            view = null
        } else {
            Timber.w("Tried to remove an already detached view! (" + javaClass.simpleName + ")")
        }
    }
}
