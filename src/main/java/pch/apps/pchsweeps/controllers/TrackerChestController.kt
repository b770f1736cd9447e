/*
 * Loads the user data the tracker chest needs and, when the triggering call supplied a Bundle,
 * launches the treasure chest unlock with it. handleAction forwards its Bundle while beginAction
 * passes null, so only handleAction can open the chest; both first run the base beginAction. The
 * fetch runs on the IO scheduler with results on the main thread, and the black mask is disabled
 * whether it succeeds or fails.
 */
package pch.apps.pchsweeps.controllers

import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.controllers.base.ActionControllerImpl
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.GetUserDataForTrackerChestUseCase
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.RxUtils
import timber.log.Timber

class TrackerChestController (
    handler: ActivityHandler?,
    pref: AppPref?,
    val userDataUseCase: GetUserDataForTrackerChestUseCase
) : ActionControllerImpl(handler, pref){

    override fun handleAction(
        action: Action,
        host: Presenter<*>,
        manager: AppLoadManager,
        data: Bundle
    ) {
        super.beginAction(action, manager, host)
        execute(data, host)
    }

    override fun beginAction(action: Action, manager: AppLoadManager, host: Presenter<*>) {
        super.beginAction(action, manager, host)
        // With null data the fetch still runs, but success only disables the mask.
        execute(null, host)
    }

    fun execute(data: Bundle?, host: Presenter<*>) {
        Timber.tag("QUEUE_MANAGER").d("executing TrackerChestController!")
        
        val currentPath: String? = host.getCurrentPath()
        RxUtils.subscribeSingle(
            host,
            userDataUseCase
                .get(currentPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            { result ->
                ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, javaClass.name)

                // GLOBAL_MISSION_ID falls back to an empty string when absent, while a missing
                // CHEST_TO_OPEN_NAME is passed on as null; the user level and permission come from
                // the fetched result.
                data?.let { bundle ->
                    val globalMissionId = bundle.getString("GLOBAL_MISSION_ID") ?: ""
                    val chestToOpenName = bundle.getString("CHEST_TO_OPEN_NAME")

                    Timber.tag("QUEUE_MANAGER").d("Launching launchTreasureChestUnlock for global mission id: $globalMissionId! chestToOpen: $chestToOpenName")

                    activityHandler.asControllerActivity()?.launchTreasureChestUnlock(globalMissionId, chestToOpenName, result.rewardsUserLevel, result.userTypePermission)
                }

            },
            { throwable: Throwable ->
                Timber.e(throwable, "There was an error while getting the data to initialize the tracker chest")
                // Errors are only logged, and the mask is disabled here too, so the screen does
                // not stay masked.
                ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, javaClass.name)
            }        )
    }
}
