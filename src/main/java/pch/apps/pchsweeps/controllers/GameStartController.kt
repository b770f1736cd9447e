/*
 * Turns an action into a game launch by choosing a payload from the action's controller and action
 * names, then waiting for the token multiplier before handing that payload on. The scratch-card
 * variants and the IW variant each fill a Bundle, while GameController actions fill an Intent for
 * SkillGameActivity. Every branch subscribes the same multiplier stream from
 * getMultiplierObservable through RxUtils, passing the presenter, a launch handler and a
 * PayloadCallbackAdapter. Actions whose names match no branch do nothing.
 */
package pch.apps.pchsweeps.controllers

import android.content.Intent
import android.os.Bundle
import com.applovin.exoplayer2.callbacks.m
import app.rx.adapters2.PayloadCallbackAdapter
import app.rx.handlers.FunctionMapper
import app.rx.handlers.GameLaunchAction
import pch.apps.pchsweeps.controllers.base.ActionControllerImpl
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.ui.game.SkillGameActivity
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.RxUtils
import pch.apps.pchsweeps.utils.ktx.toV1Observable2
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Controller responsible for starting games from model actions
 * before forwarding the user to the corresponding game's activity.
 * Requires [appDataService] and [sessionService]
 * for retrieving the token multiplier.
 */

class GameStartController(
    activityHandler: ActivityHandler,
    appPref: AppPref,
    private val appDataService: AppDataService,
    private val sessionService: SessionService
) : ActionControllerImpl(activityHandler, appPref),
    AppLoadManagerUtil {

    /**
     * Calls super.beginAction directly rather than the override below, so launchGame runs once per
     * action; data is ignored.
     */
    override fun handleAction(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager, data: Bundle) {
        super.beginAction(action, appLoadManager, presenter)
        launchGame(action, presenter)
    }

    override fun beginAction(action: Action, appLoadManager: AppLoadManager, presenter: Presenter<*>) {
        super.beginAction(action, appLoadManager, presenter)
        launchGame(action, presenter)
    }

    private fun launchGame(action: Action, presenter: Presenter<*>) {
        // Matching uses exact strings. An InstantwinController action with any other action name,
        // or an unknown controller, falls through without launching or navigating.
        when (action._actionController) {
            "InstantwinController" -> when (action._actionName) {
                "InstantwinController-SCv1",
                "InstantwinController-SCv2",
                "InstantwinController-SCv3",
                "InstantwinController-SCv2b" -> {
                    val bundle = Bundle()
                    // The id key here is gameId, while the IW branch uses game_id; keep each
                    // branch's key spellings as they are.
                    bundle.putInt("gameId", action._id)
                    bundle.putString(
                        "version",
                        when (action._actionName) {
                            "InstantwinController-SCv1" -> "v1"
                            "InstantwinController-SCv2" -> "v2"
                            "InstantwinController-SCv3" -> "v3"
                            "InstantwinController-SCv2b" -> "v2b"
                            else -> null
                        }
                    )
                    bundle.putString("background", action.scBackground)
                    bundle.putString("bigTile", action.scBigTile)
                    bundle.putString("smallTile", action.scSmallTile)
                    bundle.putString("rules", action._rulesUrl)
                    bundle.putString("facts", action._factsUrl)
                    bundle.putString("gameNumber", action.gameNumber)

                    // The bundle carries no multiplier of its own; the multiplier comes only from
                    // this stream, which is paired with GameLaunchAction.
                    val callbackObservable = getMultiplierObservable(presenter)
                    RxUtils.subscribeObservableWithActions(
                        presenter,
                        callbackObservable,
                        GameLaunchAction(bundle, this, 1),
                        PayloadCallbackAdapter(presenter, 2)
                    )
                }
                "InstantwinController-IW" -> {
                    val bundle = Bundle()
                    // IW payloads use snake_case keys for the id and the directory, and they also
                    // carry the screen orientation.
                    bundle.putInt("game_id", action._id)
                    bundle.putString("directory_name", action.iwPackageDir)
                    bundle.putString("orientation", action.screenOrientation)
                    bundle.putString("rules", action._rulesUrl)
                    bundle.putString("facts", action._factsUrl)
                    bundle.putString("gameNumber", action.gameNumber)
                    val observable = getMultiplierObservable(presenter)
                    RxUtils.subscribeObservableWithActions(
                        presenter,
                        observable,
                        GameLaunchAction(bundle, this, 0),
                        PayloadCallbackAdapter(presenter, 1)
                    )
                }
            }
            "GameController" -> {
                // Unlike the instant-win branches, this builds an Intent for SkillGameActivity
                // from the handler's current activity, with the package directory and orientation
                // as extras.
                val intent = Intent(activityHandler.activity, SkillGameActivity::class.java)
                intent.putExtra("action_id", action._id)
                intent.putExtra("game_dir_name", action.sbgPackageDir)
                intent.putExtra("game_orientation", action.screenOrientation)
                val callbackObservable = getMultiplierObservable(presenter)
                RxUtils.subscribeObservableWithActions(
                    presenter,
                    callbackObservable,
                    m(0, this, intent),
                    PayloadCallbackAdapter(presenter, 0)
                )
            }
        }
    }

    /**
     * Casts the handler's activity without a check, so it throws if that activity is not a
     * MainActivityI.
     */
    fun getMainActivity() = activityHandler.activity as MainActivityI

    private fun getMultiplierObservable(presenter: Presenter<*>): Observable<Int> {
        // Loads the app-load manager for the presenter's current path and converts it to an RxJava
        // 1 Observable. It then reads the token multiplier on an io thread and delivers it on the
        // main thread.
        return getAppLoadManagerObservable(sessionService, appDataService, false, false, false,
            presenter.getCurrentPath()
        ).toV1Observable2()
            .map(
                FunctionMapper({ appLoadManager ->
                    val multiplier =
                            appLoadManager.v26Config!!._general.tokenMultiplier
                    // A configured multiplier of 0 becomes 1, so 0 yields 1 while 3 stays 3;
                    // negative values pass through unchanged.
                    if (multiplier == 0) 1 else multiplier
                }, 10)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
