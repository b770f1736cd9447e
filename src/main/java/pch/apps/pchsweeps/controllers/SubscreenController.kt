/*
 * Routes an app-load action to a sub screen picked by the second dash-separated token of the
 * action's name, and opens it through the main activity. Both entry points, handleAction and
 * beginAction, lead into dispatchAction, which stores the action in mAction and switches on the
 * key. Some keys open a screen at once. APPWALL, the VIP keys and DAILYPRIZE first run Rx streams
 * on the io scheduler and deliver results on the main thread, with the presenter holding the
 * subscription. VIP screens combine the session permission level with the VIP badge status to
 * choose the target screen or a fallback. Exceptions thrown synchronously during dispatch are
 * logged and, when a main activity exists, reported as ACTION_ERROR on the action helper bus.
 */
package pch.apps.pchsweeps.controllers

import android.os.Bundle
import android.util.Pair
import hu.akarnokd.rxjava.interop.RxJavaInterop
import pch.apps.pchsweeps.controllers.base.ActionControllerImpl
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.dagger.util.ControllerActivity
import pch.apps.pchsweeps.eventbus.ActionHelperEventBus
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaTurnOnPendingModalUseCase
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.app_load.Content
import pch.apps.pchsweeps.mvp.model.vip.VipBadgeStatus
import pch.apps.pchsweeps.mvp.model.vip.VipSubScreenType
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.base.RX1Presenter
import pch.apps.pchsweeps.mvp.presenter.base.RX2Presenter
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.RxUtils
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Collaborators are injected: the session service supplies the permission level that each stream
 * starts from, the VIP service supplies badge status for non-guest users, and the use case
 * supplies the daily prize flag.
 */
class SubscreenController(
        activity: ActivityHandler,
        appPref: AppPref,
        val mVipService: VipService,
        val mSessionService: SessionService,
        val calvaRaTurnOnPendingModalUseCase: CalvaRaTurnOnPendingModalUseCase)
    : ActionControllerImpl(activity, appPref), CBLUtil {

    /**
     * Set on every dispatch. The VIP stream callback uses the action it was started with for the
     * fallback screen key.
     */
    var mAction: Action? = null

    /**
     * Calls the base beginAction rather than this class's override, which would dispatch a second
     * time. Both flags come from the data bundle and default to false when absent.
     */
    override fun handleAction(action: Action, presenter: Presenter<*>, manager: AppLoadManager, data: Bundle) {
        super.beginAction(action, manager, presenter)

        val forceExecute = data.getBoolean("EXECUTE_PARAM_FORCE_EXECUTION", false)
        val isSpecialEvent = data.getBoolean("EXECUTE_PARAM_SPECIAL_EVENT",false)

        dispatchAction(action, presenter, manager, forceExecute, isSpecialEvent)
    }

    /**
     * Entry point without a data bundle: runs the base setup, then dispatches with both flags
     * false, so the daily prize use case is not forced from here.
     */
    override fun beginAction(action: Action, manager: AppLoadManager, presenter: Presenter<*>) {
        super.beginAction(action, manager, presenter)

        dispatchAction(action, presenter, manager, false, false)
    }

    /**
     * Runs synchronously until a branch starts a stream. A key that matches none of the fixed
     * names falls through to executeGenericSubScreen with the presenter's current path.
     */
    fun dispatchAction(action: Action, presenter: Presenter<*>, manager: AppLoadManager, forceExecute: Boolean, isGpSpecialEvent: Boolean) {
        mAction = action

        // Either activity may be null; each branch checks only the one it needs, and most branches
        // log instead of opening a screen when the main activity is missing.
        val controllerActivity: ControllerActivity? = activityHandler.asControllerActivity()
        val mainActivity: MainActivityI? = if (activityHandler.activity is MainActivityI) activityHandler.activity as MainActivityI else null

        try {
            // The second token of the action name selects the sub screen
            val actionNameTokens = mAction!!.get_actionName().split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (actionNameTokens.size == 1) {
                //error
                Timber.e("Action Name Split resulted in a single token. Please check the Action Name and try again.")
                controllerActivity?.hideProgress()
                presenter.navigateToIndex(3)
                return
            }

            val subScreenKey = actionNameTokens[1]

            // All fixed keys compare case-insensitively, so slots and SLOTS take the same branch;
            // tokens after the second are ignored.
            when {
                subScreenKey.equals("APPWALL", ignoreCase = true) -> executeAppWallSubScreen(manager, presenter, mainActivity)
                subScreenKey.equals("SLOTS", ignoreCase = true) -> {
                    if(mainActivity != null) {
                        val firstName = appPref.getUserFirstName()
                        // v26Config must be set; a null value throws here and is handled by the
                        // catch, and the offer wall is not opened.
                        val slotsHomeLoaderDisplayTime = manager.v26Config!!._general.slotsHomeLoaderDisplayTime
                        val bundle = Bundle()
                        bundle.putString("FirstName", firstName)
                        bundle.putString("ScreenKey", subScreenKey)
                        bundle.putLong("BalloonLoaderDElay", slotsHomeLoaderDisplayTime)
                        mainActivity.openOfferWall(bundle)
                    } else {
                        // Without a main activity the black mask is disabled before logging, as
                        // the app wall branch also does.
                        ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, SubscreenController::class.java.name)
                        Timber.e("Failed to create Slots Home Page.")
                    }
                }
                // These two keys only show an indicator on the controller activity and open
                // nothing here.
                subScreenKey.equals("ADPREFERENCES", ignoreCase = true) -> controllerActivity?.showProgress()
                subScreenKey.equals("HOME", ignoreCase = true) -> controllerActivity?.showLoading()
                subScreenKey.equals("DAILYPRIZE", ignoreCase = true) -> onCalvaRa(presenter, forceExecute, isGpSpecialEvent)
                subScreenKey.equals("FSSweeps", ignoreCase = true) -> {
                    if (mainActivity != null) {
                        // Both the content map and an entry for the current path must exist, or
                        // the !! throws into the catch. Unlike SLOTS, this branch does nothing at
                        // all when mainActivity is null.
                        val currentContent = manager.mapContent!![presenter.getCurrentPath()]!!
                        val timesPlayed = currentContent.get_status()
                        var sweepRules: String? = null
                        // Rules are only passed for status values other than 3 and 99. For 3 or 99
                        // sweepRules stays null and null is passed on.
                        if (timesPlayed != 3 && timesPlayed != 99) {
                            sweepRules = currentContent.sweepRules
                        }
                        val bundle = Bundle()
                        bundle.putParcelable("full_screen_sweep_action", action)
                        bundle.putString("black_bar_status", sweepRules)
                        mainActivity.openVipScreen(bundle)
                    }
                }
                else -> executeGenericSubScreen(action, presenter, manager, subScreenKey, mainActivity, presenter.getCurrentPath())
            }
        } catch (e: Exception) {
            // Catches only exceptions thrown while choosing and opening the screen; failures
            // inside the streams started above go to those streams' own error handlers.
            e.printStackTrace()

            if (mainActivity != null) {
                ActionHelperEventBus.getInstance().dispatchEvent(
                        ActionHelperEventBus.ActionHelperEvent(ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.ACTION_ERROR),
                        SubscreenController::class.java.name)
            }

            Timber.e("Error occurred in SubscreenController: %s", e.toString())
            Timber.e(e, "Error occurred in SubscreenController")
        }
    }

    /**
     * Reads the permission level off the main thread. Then, on the main thread, it resolves the
     * current content's sweep rules and the APPWALL screen entry: full access picks the
     * full-registration map, otherwise the mini-registration map.
     */
    fun executeAppWallSubScreen(manager: AppLoadManager, presenter: Presenter<*>, mainActivity: MainActivityI?) {
        if (mainActivity != null) {
            val subscription = mSessionService
                    .permissionLevel
                    .map { userType -> canAccess(userType) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ hasFullAccess: Boolean ->
                        var currentActiveContent: Content? = null
                        // A missing map or a missing entry for the path leaves sweepRules null,
                        // and that null is still passed to openUrl.
                        if (manager.mapContent != null) {
                            currentActiveContent = manager.mapContent!![presenter.getCurrentPath()]
                        }
                        val sweepRules = currentActiveContent?.sweepRules

                        Timber.d("Sweeps Rules: %s", sweepRules ?: "")

                        val screen = if (hasFullAccess) manager.fullRegScreensMap?.get("APPWALL") else manager.miniRegScreensMap?.get("APPWALL")

                        mainActivity.openUrl(sweepRules)
                        // The header is null when the chosen map or its APPWALL entry is absent.
                        // baseUrl must be set, because this !! is evaluated inside the callback.
                        mainActivity.updateHeader(screen?.get_header(), manager.baseUrl!!)
                    }) { throwable: Throwable -> throwable.printStackTrace() }
            // The subscription is handed to the presenter through RxUtils rather than kept on this
            // controller.
            RxUtils.bindSubscription(presenter, subscription)
        } else {
            ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, SubscreenController::class.java.name)
            Timber.e("Failed to fetch App Wall. Must insert App Wall Fragment into the Main Activity.")
        }
    }

    /**
     * Only the exact, case-sensitive keys VIP and VIP_ELITE count as VIP screens. Every other key,
     * including lower-case vip, opens the profile screen with the action and key in the bundle.
     */
    fun executeGenericSubScreen(action: Action, presenter: Presenter<*>, manager: AppLoadManager, subScreenKey: String, mainActivity: MainActivityI?, path: String?) {
        if (mainActivity != null) {
            val bundle = Bundle()
            bundle.putParcelable("Action", action)
            bundle.putString("ScreenKey", subScreenKey)

            val subScreenType: VipSubScreenType = when(subScreenKey) {
                "VIP" -> VipSubScreenType.VIP
                "VIP_ELITE" -> VipSubScreenType.VIP_ELITE
                else -> VipSubScreenType.NOT_VIP
            }

            if (subScreenType === VipSubScreenType.NOT_VIP) {
                mainActivity.openProfile(bundle)
            } else {
                // Resolves the business location first, then the permission level, then the badge
                // status. Guests skip the VIP service and are treated as AVERAGE, which always
                // leads to the fallback path below.
                val obsVip = getCentralBusinessLocation(mSessionService, path).toV1Single2().toObservable()
                        .flatMap { cbl ->
                            mSessionService.permissionLevel.toObservable()
                                    .flatMap { userType ->
                                        val obsGT: Observable<VipBadgeStatus>
                                        if (userType === UserTypePermission.GUEST) {
                                            obsGT = Observable.just(VipBadgeStatus.AVERAGE)
                                        } else {
                                            obsGT = mVipService.getVipBadgeStatus(cbl)
                                        }

                                        // Pairs the badge with the access flag so the callback has
                                        // both values.
                                        obsGT.map{ vipBadgeStatus -> Pair(vipBadgeStatus, canAccess(userType))
                                        }
                                    }
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext({ result ->
                                        var finalScreenKey: String? = null
                                        // Either VIP badge unlocks both VIP screens; for example,
                                        // a user with a VIP badge who asks for VIP_ELITE still
                                        // takes the permitted path.
                                        val hasPermissionForScreen = result.first === VipBadgeStatus.VIP || result.first === VipBadgeStatus.VIP_ELITE
                                        if (!hasPermissionForScreen) {
                                            // Fallback: the screen key becomes the part of the
                                            // action's name after its first underscore, so
                                            // TILE_VIP gives VIP; a name without an underscore
                                            // keeps the sub screen key. finalScreenKey stays null
                                            // here, and the last argument below is true.
                                            val actionName = action.get_name()
                                            val index = actionName.indexOf("_")
                                            if (index != -1) {
                                                bundle.putString("ScreenKey", actionName.substring(index + 1))
                                            }
                                        } else {
                                            when (subScreenType) {
                                                VipSubScreenType.VIP -> finalScreenKey = "VIP"
                                                VipSubScreenType.VIP_ELITE -> finalScreenKey = "VIP_ELITE"
                                                else -> finalScreenKey = null
                                            }
                                            // Because NOT_VIP returned earlier, the mapping yields
                                            // VIP or VIP_ELITE here, so the !! on the key holds.
                                            // getMandatoryItem then resolves that key together
                                            // with the access flag.
                                            finalScreenKey = manager.getMandatoryItem(finalScreenKey!!, result.second!!)
                                        }

                                        // The bundle created above is changed inside this callback
                                        // before being handed on, so its ScreenKey holds the
                                        // fallback value whenever the fallback was taken.
                                        mainActivity.openVipSubScreen(bundle, finalScreenKey, manager.isFirstActionOnFragment(finalScreenKey), subScreenType, !hasPermissionForScreen)
                                    })
                        }

                // RX2 presenters receive a converted stream. The presenter must be one of the two
                // kinds, since the else branch casts to RX1Presenter.
                if (presenter is RX2Presenter<*>) {
                    presenter.subscribeObservableDefault(RxJavaInterop.toV2Observable(obsVip))
                } else {
                    (presenter as RX1Presenter<*>).subscribeObservableDefault(obsVip)
                }
            }
        } else {
            Timber.e("Failed to load Tile Sub Screen.")
        }
    }

    /**
     * Zips the daily prize flag from the use case with the permission level. The handler runs on
     * the main thread only after both succeed, and either failure goes to onError, which only
     * prints the stack trace.
     */
    fun onCalvaRa(presenter: Presenter<*>, forceExecute: Boolean, isGpSpecialEvent: Boolean) {
        val singleCalvaRa = Single.zip(calvaRaTurnOnPendingModalUseCase.get(forceExecute, isGpSpecialEvent).toV1Single2(),
                mSessionService.permissionLevel,
                { dpFlag: Boolean, permissions: UserTypePermission ->  CalvaRaModalPendingHolder(dpFlag, permissions) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // CalvaRaModalHandler receives the same flags that were passed to the use case.
        val onNext = CalvaRaModalHandler(this, forceExecute, isGpSpecialEvent)
        val onError: (Throwable) -> Unit = { throwable -> throwable.printStackTrace() }

        if (presenter is RX2Presenter<*>) {
            // RX2 presenters need the stream converted and both callbacks wrapped as lambdas; RX1
            // presenters take the handler and error function directly.
            presenter.subscribeSingle(RxJavaInterop.toV2Single(singleCalvaRa), { onNext.call(it) }, { onError.invoke(it) })
        } else {
            (presenter as RX1Presenter<*>).subscribeSingle(singleCalvaRa, onNext, onError)
        }
    }

    /**
     * Carries the two zipped values to the handler; as an inner class, each instance also holds a
     * reference to its controller.
     */
    inner class CalvaRaModalPendingHolder(val dailyPrizeFlag: Boolean,
                                             val userType: UserTypePermission)

}
