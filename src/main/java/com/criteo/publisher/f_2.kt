package com.criteo.publisher

import pch.apps.pchsweeps.mvp.presenter.drop_down.tokens_status.PrineZoDropDownPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.drop_down.user_level.UserLevelDropDownPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.grand_prize_bonus.CalvaRaBonusPresenterImpl
import timber.log.Timber

/**
 * The action of a presenter's dialog button, chosen by [kind]: the drop-downs' error dialogs
 * ("OK" after the load failed) hide the drop-down, 3 for the token status (PrineZoDropDownAction)
 * and 4 for the user level (UserLevelDropDownAction); 5 closes the grand prize bonus pop-up the
 * way its close button does (CalvaRaBonusPresenterImpl.retryAction, after a failed fetch or
 * submission). With no view attached nothing is hidden.
 */
class f_2(
    @JvmField val presenter: Any?,
    @JvmField val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            3 -> (presenter as PrineZoDropDownPresenterImpl).view?.hide()
            4 -> (presenter as UserLevelDropDownPresenterImpl).view?.hide()
            5 -> (presenter as CalvaRaBonusPresenterImpl).view?.onBonusClaimed()
            else -> Timber.w("f_2: kind %d has no action", kind)
        }
    }
}
