/*
 * Runs one of five no-argument Rx callbacks on the main presenter, chosen by caseId. Cases 1 and 3
 * go on to navigation index 3. Cases 1 and 2 first run the view's resume check.
 */
package app.presenter.callbacks

import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.mvp.presenter.MainActivityPresenterImpl
import pch.apps.pchsweeps.ui.authentication.SetPasswordDialog
import rx.functions.Action0
import timber.log.Timber

class MainActivityAction(private val presenter: MainActivityPresenterImpl, private val caseId: Int) : Action0 {

    override fun call() {
        when (caseId) {
            // LoadingStateCallable sets this same state back to false.
            0 -> presenter.rewardedVideoHelper.setLoadingState(true)
            1 -> {
                presenter.view?.onResumeCheck()
                presenter.setBlackMaskState(ViewTransitionEventBus.BlackMaskState.DISABLE)
                presenter.navigateToIndex(3)
            }
            2 -> {
                presenter.view?.onResumeCheck()
                Timber.d("Exiting Game abruptly")
            }
            3 -> {
                Timber.d("Fyber Offer Wall closed event dispatched successfully")
                presenter.navigateToIndex(3)
            }
            else -> {
                // Any caseId other than 0 to 3 lands here and opens the add-password dialog with
                // both extra arguments null.
                presenter.view?.showSetPasswordDialog(SetPasswordDialog.Types.ADD_PASSWORD_FROM_SILVER, null, null)
            }
        }
    }
}
