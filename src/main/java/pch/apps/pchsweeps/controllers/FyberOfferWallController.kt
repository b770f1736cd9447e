/*
 * Handles an action by fetching offerwall data on an io thread. When the host screen is a
 * MainActivityI, it opens the offerwall with the action's placement, its close-after-redirect flag
 * and the fetched data. If the host is anything else, or the fetch fails, the presenter goes to
 * index 3 instead. Both entry points share execute, and every run ends by sending the DISABLE
 * black-mask event.
 */
package pch.apps.pchsweeps.controllers

import android.os.Bundle
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.controllers.base.ActionControllerImpl
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_fyber.GetInfoForOfferWallUseCase
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.RxUtils
import timber.log.Timber

/**
 * A controller responsible for opening the Fyber offerwall
 * based on the corresponding action from the model.
 */

class FyberOfferWallController(
    activityHandler: ActivityHandler?,
    appPref: AppPref?,
    private val getInfoForOfferWallUseCase: GetInfoForOfferWallUseCase
) : ActionControllerImpl(activityHandler, appPref) {

    /**
     * Calls super.beginAction directly instead of the override below, so execute runs only once
     * per action; data is not used.
     */
    override fun handleAction(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager, data: Bundle) {
        super.beginAction(action, appLoadManager, presenter)
        execute(action, presenter)
    }

    override fun beginAction(action: Action, appLoadManager: AppLoadManager, presenter: Presenter<*>) {
        super.beginAction(action, appLoadManager, presenter)
        execute(action, presenter)
    }

    private fun execute(action: Action, presenter: Presenter<*>) {
        val controllerActivity = activityHandler.asControllerActivity()
        if (controllerActivity is MainActivityI) {
            RxUtils.subscribeSingle(
                presenter,
                getInfoForOfferWallUseCase.get().subscribeOn(Schedulers.io()),
                {
                    controllerActivity.openOfferWallWithData(
                        action.fyberOfferWallPlacement,
                        action.closeFyberOfferWallAfterRedirect,
                        it
                    )
                },
                {
                    // A failed fetch is logged and then falls back to the same index-3 navigation
                    // as the branch for a host that is not a MainActivityI.
                    Timber.e(it, "There was an error while retrieving the user agent id")
                    presenter.navigateToIndex(3)
                }
            )
        } else {
            presenter.navigateToIndex(3)
        }

        // Sent on both branches right after subscribing, without waiting for the fetch to finish.
        ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, FyberOfferWallController::class.java.name)
    }
}
