/*
 * Both entry points run execute, which finishes the current screen before starting an availability
 * check that runs on an io thread and reports on the main thread. The check receives a predicate
 * built from CheckAppInstalledUtil, and the resulting subscription is bound to the presenter.
 * closeAppWall is public and holds the fallback path that a false result takes.
 */
package pch.apps.pchsweeps.controllers

import android.content.Intent
import android.os.Bundle
import com.applovin.exoplayer2.callbacks.m
import rx_timer.RxFunctionAdapter
import pch.apps.pchsweeps.controllers.base.ActionControllerImpl
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.CheckAppWallAvailabilityUseCase
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.ui.app_wall_v2.AppWallActivity
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.CheckAppInstalledUtil
import pch.apps.pchsweeps.utils.RxUtils
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Closes the current screen, then checks whether the app wall has anything to offer for the
 * current path and either closes the wall or opens it (AppWallActivity reads the offers the check
 * saved).
 */
class NewAppWallController(
    activityHandler: ActivityHandler,
    appPref: AppPref,
    private val checkAppWallAvailabilityUseCase: CheckAppWallAvailabilityUseCase
) : ActionControllerImpl(activityHandler, appPref), CheckAppInstalledUtil {

    /**
     * Calls super.beginAction directly, so execute does not also run through the override; data is
     * unused.
     */
    override fun handleAction(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager,
                              data: Bundle) {
        super.beginAction(action, appLoadManager, presenter)
        execute(presenter)
    }

    override fun beginAction(action: Action, appLoadManager: AppLoadManager, presenter: Presenter<*>) {
        super.beginAction(action, appLoadManager, presenter)
        execute(presenter)
    }

    private fun execute(presenter: Presenter<*>) {
        val activity = activityHandler.asControllerActivity()
        // Finishing happens synchronously, before the check starts; when there is no controller
        // activity, this step is skipped.
        activity?.finishScreen()

        val currentPath = presenter.getCurrentPath()

        // Each app ID the use case asks about is checked with isAppInstalled against the handler's
        // current activity.
        val availability = checkAppWallAvailabilityUseCase.checkAvailability(currentPath) { appID ->
            isAppInstalled(activityHandler.activity, appID)
        }

        val subscription = availability
            .toV1Single2()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                RxFunctionAdapter<Boolean, Unit>(
                    {
                        // If availability is false, the wall is closed and the user goes to index
                        // 3. If it is true, the screen is refreshed and the wall opens.
                        if (!it!!) {
                            closeAppWall(presenter)
                        } else {
                            // The controller activity is looked up again at callback time instead
                            // of reusing the one finished above. If the host activity is null, no
                            // wall is started.
                            activityHandler.asControllerActivity()?.refresh()
                            activityHandler.activity?.let { host -> host.startActivity(Intent(host, AppWallActivity::class.java)) }
                        }
                    },
                    3
                ),
                m(1, this, presenter)
            )

        // The controller keeps no reference to the subscription; only the presenter holds it.
        RxUtils.bindSubscription(presenter, subscription)
    }

    fun closeAppWall(presenter: Presenter<*>) {
        // Navigation happens before the refresh and before the DISABLE black-mask event, which is
        // tagged with this class's name.
        presenter.navigateToIndex(3)
        activityHandler.asControllerActivity()?.refresh()
        ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, NewAppWallController::class.java.name)
    }
}
