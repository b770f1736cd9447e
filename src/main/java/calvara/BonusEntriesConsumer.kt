package calvara

import io.reactivex.functions.Consumer
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.StoredBonusEntries
import pch.apps.pchsweeps.mvp.presenter.modal.CalvaRaBonusAlertCompletePresenterImpl
import pch.apps.pchsweeps.utils.cons.ERRORS

/**
 * Handles the bonus entries subscription. Kind 0 stores the retrieved entries on the presenter,
 * any other kind reports a general error to the view.
 */
class BonusEntriesConsumer (val presenter: CalvaRaBonusAlertCompletePresenterImpl, val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                // The unchecked cast means a kind 0 consumer fed any other value type throws
                // ClassCastException instead of reaching the error branch.
                val bonusEntriesRetrieved = value as StoredBonusEntries
                presenter.queuePath = bonusEntriesRetrieved.userName
                presenter.entryCount = bonusEntriesRetrieved.bonusEntries
                // Both fields are set before this call, so the presenter sees the user name and
                // entry count together.
                presenter.showAlertIfReady()
            }
            else -> {
                presenter.view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
        }
    }
}
