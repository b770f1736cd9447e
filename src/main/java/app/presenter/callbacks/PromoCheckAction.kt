/*
 * Handles promo check results for the main presenter. caseId 0 forwards a CheckPromoResponse and
 * the promo key to handlePromoResponse. Any other caseId takes a promo activity validation. A
 * valid result sets a dashboard badge when the mission card has an index, runs the promo key's
 * path and reports completion as true. An invalid one reports false and shows an error dialog.
 */
package app.presenter.callbacks

import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.ValidatePromoActivityUseCase
import pch.apps.pchsweeps.mvp.model.promo.CheckPromoResponse
import pch.apps.pchsweeps.mvp.presenter.MainActivityPresenterImpl
import pch.apps.pchsweeps.utils.cons.ERRORS
import rx.functions.Action1
import timber.log.Timber

class PromoCheckAction(private val presenter: MainActivityPresenterImpl, private val promoKey: String?, private val caseId: Int) : Action1<Any?> {

    override fun call(promoResponse: Any?) {
        when (caseId) {
            0 -> {
                val checkPromoResponse = promoResponse as CheckPromoResponse
                presenter.handlePromoResponse(checkPromoResponse, promoKey)
            }
            else -> {
                val (isValid, missionCard) = promoResponse as ValidatePromoActivityUseCase.PromoActivityValidation
                // The resume check runs before the validity split, so both outcomes get it.
                presenter.view?.onResumeCheck()
                if (isValid) {
                    val missionIndexFromCard: Int? = missionCard?.missionIndex
                    missionIndexFromCard?.let {
                        Timber.d("update the dashboard")
                        presenter.view?.setBadge(it)
                    }
                    // promoKey must be non-null on the valid path, or !! throws before completion
                    // is reported.
                    presenter.executePath(promoKey!!)
                    MainActivityPresenterImpl.sendPromoCompleted(true)
                } else {
                    MainActivityPresenterImpl.sendPromoCompleted(false)
                    presenter.view?.showErrorDialog(ERRORS.PROMO_NOT_AVAILABLE.value)
                }
            }
        }
    }

}
