/*
 * Presents the completion step of a bonus alert and shows the alert only after several separate
 * events have all happened. Stored bonus entries are fetched on the io scheduler and handed to
 * consumer objects that receive this presenter. The no-thanks tap and the alert-dismissed callback
 * each set their own flag and then call showAlertIfReady, which is the single gate that reads
 * queuePath and the three flags together.
 */
package pch.apps.pchsweeps.mvp.presenter.modal

import calvara.BonusEntriesConsumer
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.GetStoredBonusEntriesUseCase
import pch.apps.pchsweeps.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchsweeps.mvp.view.modal.DoubleAlertCompleteView
import pch.apps.pchsweeps.utils.ActionPathHelper

class CalvaRaBonusAlertCompletePresenterImpl(
    pathInterface: ActionPathHelper,
    private val getStoredBonusEntriesUseCase: GetStoredBonusEntriesUseCase
) : Rx2PresenterImpl<DoubleAlertCompleteView>(pathInterface),
    CalvaRaBonusAlertCompletePresenter {

    var queuePath: String? = null
    var entryCount: Int? = null
    private var confirmed: Boolean = false
    private var entriesLoaded: Boolean = false
    private var alertShown: Boolean = false

    override fun onDoubleClicked() {
        // No observeOn is applied here, so delivery follows the io scheduler unless the base
        // presenter changes it.
        val obs = getStoredBonusEntriesUseCase.get()
            .subscribeOn(Schedulers.io())
        subscribeSingle(
            obs,
            BonusEntriesConsumer(this, 0),
            BonusEntriesConsumer(this, 1)
        )
    }

    override fun onNoThanksClicked() {
        confirmed = true
        showAlertIfReady()
    }

    // Shows the alert once, after the path is known and both flags are set.
    fun showAlertIfReady() {
        val path = queuePath
        // For example, with queuePath set, onNoThanksClicked alone shows nothing, a later
        // onAlertDismissed shows the alert, and any call after that finds alertShown true.
        if (path != null && confirmed && entriesLoaded && !alertShown) {
            alertShown = true
            // entryCount is passed as it is, so it can still be null.
            view?.showAlert(entryCount, path)
        }
    }

    /**
     * Keeping the flag set here stops a later showAlertIfReady call from showing the alert again.
     */
    override fun onAlertShown() {
        alertShown = true
    }

    override fun onAlertDismissed() {
        entriesLoaded = true
        showAlertIfReady()
    }
}
