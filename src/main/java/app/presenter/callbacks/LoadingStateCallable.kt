/*
 * A Callable that, when run, sets the rewarded video helper's loading state to false.
 */
package app.presenter.callbacks

import pch.apps.pchsweeps.mvp.presenter.MainActivityPresenterImpl
import java.util.concurrent.Callable

class LoadingStateCallable(private val presenter: MainActivityPresenterImpl) : Callable<Unit> {
    override fun call() = presenter.rewardedVideoHelper.setLoadingState(false)
}
