package pch.apps.pchsweeps.mvp.presenter.dashboard

import timber.log.Timber

/**
 * LogCalvaRaBonusOfferErrorHandler — error handler for the Grand Prize Bonus offer
 * logging path; logs the failure and returns true.
 */
internal object LogCalvaRaBonusOfferErrorHandler : (Throwable) -> Boolean {
    /**
     * The error is not logged with its throwable, and returning true marks it as handled so
     * logging failures never break the offer flow.
     */
    override fun invoke(error: Throwable): Boolean {
        Timber.d("Error trying to log Grand Prize Bonus Offer event")
        return true
    }
}
