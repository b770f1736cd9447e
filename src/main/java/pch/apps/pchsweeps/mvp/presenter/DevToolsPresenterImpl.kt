/*
 * Backs a developer tools screen. Multiplier and test-status settings are passed straight to
 * CalvaRaService, so the presenter keeps none of that state. Both app-load methods build an
 * observable through AppLoadManagerUtil, run it on the IO scheduler, deliver it on the main
 * thread, and hand the outcome to DevToolsCallback instances through subscribeObservable.
 * Action-path bus events reach the view only after subscribeToActionHelperEvents has been called,
 * and that subscription is registered with addSecondarySubscription.
 */
package pch.apps.pchsweeps.mvp.presenter

import app.presenter.callbacks.DevToolsCallback
import pch.apps.pchsweeps.eventbus.ActionHelperEventBus
import pch.apps.pchsweeps.eventbus.ActionHelperEventBus.ActionHelperEvent
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.mvp.view.DevToolsView
import pch.apps.pchsweeps.ui.dev_tools.CalvaRaMultipliers
import pch.apps.pchsweeps.ui.dev_tools.CalvaRaTestStatus
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.ktx.toV1Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class DevToolsPresenterImpl(
    pathInterface: ActionPathHelper?,
    val appDataService: AppDataService,
    val sessionService: SessionService,
    val calvaRaService: CalvaRaService,
) : RX1PresenterImpl<DevToolsView>(pathInterface!!), DevToolsPresenter, AppLoadManagerUtil {

    /**
     * The view must be attached, because view!! throws otherwise.
     */
    override fun onIndexChanged(index: Int) {
        view!!.showErrorDialog(index)
    }

    override fun executePath(path: String?) {
    }

    /**
     * Reloads app data for the current path and tells the view (on the main thread) when done; any
     * failure goes to the shared error handling.
     */
    override fun refreshAppLoad() {
        // getCurrentPath() is read once, when the request is built, so a path change after this
        // call does not alter this load.
        val observable = getAppLoadManagerObservable(
            sessionService,
            appDataService,
            false,
            true,
            currentContentPath = getCurrentPath()
        ).toV1Observable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Each request passes its own DevToolsCallback codes: 1 and 0 here, 3 and 4 for the token
        // animation, and 2 for bus errors. One callback class therefore handles every outcome,
        // told apart by code.
        subscribeObservable(
            observable,
            DevToolsCallback(this, 1),
            DevToolsCallback(this, 0)
        )
    }

    override fun setPathName(pathName: String) {
    }

    /**
     * Nothing is cached here, and getCalvaRaMultipliers returns whatever the service holds.
     */
    override fun setCalvaRaMultipliers(flag: CalvaRaMultipliers) {
        calvaRaService.setMultipliers(flag)
    }

    override fun getCalvaRaMultipliers(): CalvaRaMultipliers {
        return calvaRaService.getMultipliers()
    }

    /**
     * The load is built like refreshAppLoad's, except that the second boolean flag is false. The
     * AppLoadManager is then reduced to a single Int, so a configured multiplier of 5 reaches the
     * callback as 5.
     */
    override fun onShowTokenAwardAnimationClick() {
        // A missing or zero multiplier in the config counts as 1
        val obsMultiplier = getAppLoadManagerObservable(
            sessionService, appDataService, false, false, currentContentPath = getCurrentPath()
        ).toV1Observable()
            .map { appLoadManager: AppLoadManager -> appLoadManager.v26Config!!._general.tokenMultiplier.takeIf { it != 0 } ?: 1 }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The map runs on the IO thread. A null v26Config throws there, and RxJava routes that
        // exception to the error callback rather than to the caller.
        subscribeObservable(
            obsMultiplier,
            DevToolsCallback(this, 3),
            DevToolsCallback(this, 4)
        )
    }

    /**
     * The view is cast to ActionPathHelper.ActionHelperEventListener whenever a handled event
     * arrives, so the view must implement that interface.
     */
    override fun subscribeToActionHelperEvents() {
        val subscription = ActionHelperEventBus.getInstance().subscribeToEvent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Action1<ActionHelperEvent> {
                    override fun call(actionHelperEvent: ActionHelperEvent) {
                        when (actionHelperEvent.type) {
                            ActionHelperEvent.ActionHelperEventType.CONTENT_PATH_DONE -> {
                                (view as ActionPathHelper.ActionHelperEventListener).onPathMessage(actionHelperEvent.payload)
                                // Dispatching NONE afterwards makes this handler's next event one
                                // that it ignores, because NONE falls into the no-op branch.
                                // Inside the anonymous Action1, javaClass names that inner object,
                                // not the presenter.
                                ActionHelperEventBus.getInstance().dispatchEvent(
                                    ActionHelperEvent(ActionHelperEvent.ActionHelperEventType.NONE),
                                    javaClass.name
                                )
                            }

                            ActionHelperEvent.ActionHelperEventType.ACTION_ERROR -> {
                                (view as ActionPathHelper.ActionHelperEventListener).onPathStarted()

                                ActionHelperEventBus.getInstance().dispatchEvent(
                                    ActionHelperEvent(ActionHelperEvent.ActionHelperEventType.NONE),
                                    javaClass.name
                                )

                            }

                            ActionHelperEvent.ActionHelperEventType.ACTION_ALREADY_PLAYED -> {
                                (view as ActionPathHelper.ActionHelperEventListener).onPathCompleted()

                                ActionHelperEventBus.getInstance().dispatchEvent(
                                    ActionHelperEvent(ActionHelperEvent.ActionHelperEventType.NONE),
                                    javaClass.name
                                )

                            }

                            else -> {
                                //no-op
                            }
                        }
                    }
                }, { DevToolsCallback(this, 2).call(it) })

        // Calling this method twice adds a second listener, and each event is then handled twice.
        addSecondarySubscription(subscription)
    }

    /**
     * The status is passed to CalvaRaService unchanged.
     */
    override fun setCalvaRaTestStatus(flag: CalvaRaTestStatus) {
        calvaRaService.setTestStatus(flag)
    }
}
