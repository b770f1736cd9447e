/*
 * Adds a dashboard queue entry for the action's pending path, linked to the presenter's current
 * path, and navigates to index 3 once the entry is added. Both entry points run the base
 * beginAction before addPendingEntry. That method disables the black mask and converts the use
 * case's RxJava 2 Single into an RxJava 1 Observable. It runs that on an IO thread and subscribes
 * through RxUtils with the presenter.
 */
package pch.apps.pchsweeps.controllers

import android.os.Bundle
import hu.akarnokd.rxjava.interop.RxJavaInterop
import pch.apps.pchsweeps.controllers.base.ActionControllerImpl
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.AddEntryUseCase
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.RxUtils
import rx.Single
import rx.schedulers.Schedulers
import timber.log.Timber

internal class PendingPathController(mActivity: ActivityHandler, appPref: AppPref, private val addEntryUseCase: AddEntryUseCase
) : ActionControllerImpl(mActivity, appPref) {

    override fun handleAction(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager, data: Bundle) {
        super.beginAction(action, appLoadManager, presenter)
        addPendingEntry(action, presenter)
    }

    override fun beginAction(action: Action, appLoadManager: AppLoadManager, presenter: Presenter<*>) {
        super.beginAction(action, appLoadManager, presenter)
        addPendingEntry(action, presenter)
    }

    private fun addPendingEntry(action: Action, presenter: Presenter<*>) {
        ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE,
                PendingPathController::class.java.name)
        val pendingPathName = action.pendingPathName
        // The shared empty Bundle is passed, so the entry carries no extra data.
        val bundle = Bundle.EMPTY
        // This may be null, and it is passed through unchanged.
        val currentPath = presenter.getCurrentPath()
        val addEntryObs = RxJavaInterop.toV1Single(addEntryUseCase.addEntry(bundle, pendingPathName, currentPath)).toObservable()
                .subscribeOn(Schedulers.io())
        RxUtils.subscribeObservableWithActions(
                presenter,
                addEntryObs,
                { presenter.navigateToIndex(3) }, // OnNext
                { Timber.e(it, "Error adding entry for pending path " + action.pendingPathName) }) // On Error
    }
}
