package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.eventbus.DeepLinkEventBus
import pch.apps.pchsweeps.mvp.model.promo.CheckPromoResponse
import timber.log.Timber

/**
 * Routes a cached promo response either into the deep link flow or to the load failure path.
 */
internal class CachedPromoDispatcher(val presenter: MainActivityPresenterImpl) : (Any) -> Unit {
    override fun invoke(response: Any) {
        response as CheckPromoResponse
        if (!response.isInvalid) {
            Timber.tag("QUEUE_MANAGER")
                .d("DISPATCHING onPromoDeepLinkDetected DEEP_LINK_CATCHED")

            // Other listeners are told a deep link was caught before the view state is changed.
            DeepLinkEventBus.getInstance()
                .dispatchEvent(
                    DeepLinkEventBus.Event(DeepLinkEventBus.Event.Type.DEEP_LINK_CATCHED),
                    MainActivityPresenterImpl::class.java.simpleName
                )

            // If there is no view attached, the view steps are skipped, but the promo is still
            // handled. showUpdateRequired shows the loader (MainActivity's progress dialog), as
            // showLoading does before the live link's promo check; no update is asked for.
            presenter.view?.apply {
                showUpdateRequired()
                clearBackStack()
            }

            presenter.handlePromoResponse(response, response.promoKey)
        } else {
            // An invalid response is reported as a load failure with no error attached.
            presenter.handleLoadFailure(null)
        }
    }
}
