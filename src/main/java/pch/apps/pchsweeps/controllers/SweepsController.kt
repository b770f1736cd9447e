/*
 * Handles a sweeps action by choosing one of three paths from the action name. An empty or missing
 * name submits a sweeps entry through GameService. A name starting with the token-bonus prefix
 * completes the sweeps through CompleteSweepsUseCase and shows the token award screen. Any other
 * name restores the bottom bar and navigates. Both entry points run the base class's beginAction
 * before execute, and the asynchronous paths work on the IO scheduler and deliver results on the
 * Android main thread, where they update MainActivity and the host presenter.
 */
package pch.apps.pchsweeps.controllers

import android.os.Bundle
import android.util.Log
import com.applovin.exoplayer2.callbacks.m
import pch.apps.pchsweeps.controllers.base.ActionControllerImpl
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.dagger.util.ControllerActivity
import pch.apps.pchsweeps.eventbus.ActionHelperEventBus
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.exception.RxInvalidSweepSubmission
import pch.apps.pchsweeps.mvp.domain.services.game.GameService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.game.CompleteSweepsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.game.SweepsResult
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.sweeps.SweepResponse
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.ui.MainActivity
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.RxUtils
import pch.apps.pchsweeps.utils.cons.ERRORS
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import retrofit2.adapter.rxjava.HttpException
import rx.Observable
import rx.Observer
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import java.net.UnknownHostException

/**
 * gameService, sessionService and completeSweepsUseCase are read only inside execute;
 * activityHandler and appPref go to ActionControllerImpl, whose activityHandler execute uses to
 * reach the current activity.
 */
class SweepsController (
    activityHandler: ActivityHandler,
    appPref: AppPref,
    val gameService: GameService,
    val sessionService: SessionService,
    val completeSweepsUseCase: CompleteSweepsUseCase
) : ActionControllerImpl(activityHandler, appPref), CBLUtil {


    /**
     * Does the same as beginAction; the Bundle is not read, so both entry points behave
     * identically for a given action.
     */
    override fun handleAction(action: Action, host: Presenter<*>, manager: AppLoadManager, data: Bundle) {
        super.beginAction(action, manager, host)
        execute(action, host)
    }

    override fun beginAction(action: Action, manager: AppLoadManager, host: Presenter<*>) {
        super.beginAction(action, manager, host)
        execute(action, host)
    }

    /**
     * Closes the current MainActivity screen first, then picks a path from action._actionName.
     */
    fun execute(action: Action, host: Presenter<*>) {
        try {
            val activity = activityHandler.activity
            if (activity is MainActivity) {
                activity.finishScreen()
            }
            // The null check comes first so that isEmpty is only called on a non-null name; null
            // and "" both select entry submission.
            if (action._actionName == null || action._actionName.isEmpty()) {
                // Pair the EMH credentials with the central business location, then submit the entry
                val credentials = sessionService.getCredentials(SessionService.CredentialsType.EMH)
                // zip emits once it has one credentials value and one central business location;
                // flatMap then submits the entry with action._id, so the request starts only after
                // both are known.
                val obs = Observable.zip<UserCredentials, BaseLogService.CentralBusinessLocationType, Pair<UserCredentials, BaseLogService.CentralBusinessLocationType>>(
                    credentials.toObservable(),
                    getCentralBusinessLocation(sessionService, host.getCurrentPath()).toV1Single2().toObservable()
                ) { userCredentials, cbl ->
                    Pair(userCredentials, cbl)
                }.flatMap { response ->
                    gameService.fetchSweeps(response.first, action._id, response.second)
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                // Because of observeOn above, these callbacks run on the main thread and may touch
                // views directly.
                RxUtils.subscribeObservable(host, obs, object : Observer<Array<SweepResponse>> {
                    override fun onCompleted() {
                    }

                    // Errors are mapped to three error dialogs: HTTP and unknown-host failures
                    // give a network error, a rejected submission gives the submit error, and
                    // anything else is logged and shown as an unknown error.
                    override fun onError(throwable: Throwable) {
                        // The bottom bar returns and an ACTION_ERROR event is dispatched, tagged
                        // with this anonymous observer's class name, before the dialog is chosen;
                        // both happen only for a MainActivity.
                        val activity = activityHandler.activity
                        if (activity is MainActivity) {
                            activity.showBottomBar()
                            ActionHelperEventBus.getInstance()
                                .dispatchEvent(
                                    ActionHelperEventBus.ActionHelperEvent(ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.ACTION_ERROR),
                                    javaClass.name
                                )
                        }
                        if (throwable is HttpException || throwable is UnknownHostException) {
                            val view = host.getView()
                            view?.showErrorDialog(ERRORS.NETWORK_ERROR.value)
                        } else if (throwable is RxInvalidSweepSubmission) {
                            val view = host.getView()
                            view?.showErrorDialog(ERRORS.SUBMIT_SWEEP_ENTRY_ERROR.value)
                        } else {
                            Timber.e(throwable, "SweepsController Error: %s", throwable.toString())
                            val view = host.getView()
                            view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
                        }
                    }

                    override fun onNext(sweepResponses: Array<SweepResponse>) {
                        // Only the first response's code is read; any further elements are
                        // ignored.
                        val responseCode = sweepResponses[0].code
                        val activity = activityHandler.activity
                        if (activity is MainActivity) {
                            activity.showBottomBar()
                        }
                        // Success needs the code to be exactly the string "200"; for null, "" or
                        // "201" the else branch only logs, and hideProgress and navigation happen
                        // only here.
                        if (responseCode != null && responseCode.isNotEmpty() && responseCode == "200") {
                            Timber.d("Tile Sweeps Controller: updating status and executing path")
                            val controllerActivity = activityHandler.asControllerActivity()
                            controllerActivity?.hideProgress()

                            // Index 3 is also the destination of the token-bonus error path and of
                            // the fallback branch below.
                            host.navigateToIndex(3)
                        } else {
                            Timber.d("Sweeps Controller: invalid server response! %s", sweepResponses[0].toString())
                        }
                    }
                })
            } else {
                // The prefix match ignores case, and any text after the prefix still selects the
                // token-bonus path.
                if (action._actionName.startsWith("SweepsController-SweepsTokenBonus", ignoreCase = true)) {
                    val gameid = action._id.toString()
                    Timber.d("Game Id: %s", gameid)
                    val currentPathname = host.getCurrentPath()
                    // The use case receives the game id as text along with the host's current
                    // path.
                    val invokeDisposable: Observable<SweepsResult> = completeSweepsUseCase.completeSweeps(gameid, currentPathname)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                    val onGameStartedDisposable: Observer<SweepsResult> = object : Observer<SweepsResult> {
                        override fun onCompleted() {
                            Timber.d("onGameOver onCompleted")
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            Timber.d("onGameOver onError %s", e.message)
                            // A failed completion still moves the user on to index 3, with no
                            // dialog shown.
                            host.navigateToIndex(3)
                        }

                        // Casts the activity to MainActivity without a type check, so this path
                        // expects that activity type.
                        override fun onNext(result: SweepsResult) {
                            Timber.d("Token Bonus Awarded=%s", result.amount)
                            val awarded = result.amount.toInt()

                            (activityHandler.activity as MainActivity).showBottomBar()

                            // allTimeTokens stays as text until the award screen opens, where
                            // toLong parses it, so it must hold a whole number.
                            val total: String = result.allTimeTokens;
                            // Integer division: amount 30 with tokenCount 3 gives 10 tokens and
                            // multiplier 3; amount 10 with tokenCount 3 gives 3, dropping the
                            // remainder.
                            val amountPer:Int = awarded / result.tokenCount
                            val multiplier:Int = result.tokenCount

                            // Nothing is shown unless the activity is a ControllerActivity; that
                            // same activity is then also used as MainActivityI.
                            val controllerActivity: ControllerActivity? = activityHandler.asControllerActivity()
                            controllerActivity?.let { ca ->
                                val mainActivity: MainActivityI = activityHandler.activity as MainActivityI

                                val animationType = 0
                                // The bundle carries animation type 0, the per-award token count
                                // and the multiplier to the award screen.
                                val bundle = Bundle()
                                bundle.putInt("ANIMATION_TYPE", animationType)
                                bundle.putInt("TOKENS", amountPer)
                                bundle.putInt("MULTIPLIER", multiplier)

                                // The black mask is disabled before the award screen appears.
                                ViewTransitionEventBus.getInstance()
                                    .dispatchEvent(
                                        ViewTransitionEventBus.BlackMaskState.DISABLE,
                                        SweepsController::class.java!!.getName()
                                    )

                                mainActivity.showTokenAwardedScreen(
                                    total.toLong(),
                                    bundle,
                                    m<Any?>(11, ca, host)

                                )


                            }
                        }
                    }
                    RxUtils.subscribeObservable(host, invokeDisposable, onGameStartedDisposable)
                } else {
                    // Any other action name makes no network call: it only restores the bottom
                    // bar, hides progress and navigates.
                    if (activity is MainActivity) {
                        activity.showBottomBar()
                        activity.hideProgress()
                    }
                    host.navigateToIndex(3)
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown while setting up and subscribing are caught here; errors from
            // the Rx streams reach the observers' onError instead.
            Log.e("SweepsController", "Error: ", e)
        }
    }
}
