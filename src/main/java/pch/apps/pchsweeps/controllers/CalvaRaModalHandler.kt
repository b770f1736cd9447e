/*
 * Reacts to a CalvaRa modal pending holder in one of two ways. Without the daily-prize flag, it
 * only clears the black mask. For a daily prize shown to a non-guest, it adjusts navigation and
 * dispatches a grand-prize modal deep-link event.
 */
package pch.apps.pchsweeps.controllers

import pch.apps.pchsweeps.eventbus.DeepLinkEventBus
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.ui.MainActivityI

import rx.functions.Action1

class CalvaRaModalHandler(private val subscreenController: SubscreenController, private val promoLink: Boolean, private val specialEvent: Boolean) :
    Action1<Any> {
    override fun call(value: Any?) {
        // The value must be a CalvaRaModalPendingHolder or the cast throws.
        val pendingHolder = value as SubscreenController.CalvaRaModalPendingHolder
        if (pendingHolder.dailyPrizeFlag) {
            val mainActivity = this.subscreenController.activityHandler.activity as MainActivityI?
            if (mainActivity != null && pendingHolder.userType != UserTypePermission.GUEST) {
                // Off the dashboard only navigation is re-enabled; on the dashboard the mask is
                // cleared and onSessionExpired is called instead.
                if (!mainActivity.getCurrentScreenName().equals(
                                "DASHBOARD_TAG",
                                ignoreCase = true)) {
                    mainActivity.setNavigationEnabled(true)
                } else {
                    ViewTransitionEventBus.getInstance().dispatchEvent(
                            ViewTransitionEventBus.BlackMaskState.DISABLE,
                            SubscreenController::class.java.name)
                    mainActivity.onSessionExpired()
                }
                // specialEvent takes precedence: true gives SPECIAL_EVENT whatever promoLink is.
                // If it is false, promoLink false gives PENDING_ACTION and promoLink true gives
                // PROMO_LINK.
                val type = when {
                    specialEvent -> DeepLinkEventBus.Event.Type.GRAND_PRIZE_MODAL_AS_SPECIAL_EVENT
                    !promoLink -> DeepLinkEventBus.Event.Type.GRAND_PRIZE_MODAL_AS_PENDING_ACTION
                    else -> DeepLinkEventBus.Event.Type.GRAND_PRIZE_MODAL_AS_PROMO_LINK
                }
                DeepLinkEventBus.getInstance().dispatchEvent(DeepLinkEventBus.Event(type), SubscreenController::class.java.simpleName)
            }
        } else {
            // disable black mask with exception for SubscreenController
            ViewTransitionEventBus.getInstance().dispatchEvent(
                    ViewTransitionEventBus.BlackMaskState.DISABLE,
                    SubscreenController::class.java.name)
        }
    }
}
