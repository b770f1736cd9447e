package pch.apps.pchsweeps.mvp.domain.use_cases.track

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.app_load.Content
import pch.apps.pchsweeps.utils.ktx.toV2Single

/**
 * Used for tracking any navigation tile click events.
 *
 */
class TrackTileClickUseCaseImpl(
        private val appDataService: AppDataService,
        private val sessionService: SessionService,
        private val navigationLogService: NavigationLogService
) : TrackTileClickUseCase, AppLoadManagerUtil {

    /**
     * The app load and the permission level are fetched in parallel on background threads, and zip
     * waits for both. An error from either one fails the Completable and skips the log.
     */
    override fun onClickEvent(actionPath: String): SingleFlatMapCompletable<*> {
        // Retrieve the app load manager in order to map the path to an {@link Action}
        return SingleFlatMapCompletable(Single.fromObservable(getAppLoadManagerObservable(sessionService, appDataService, isPollRun = false, isInternal = false, currentContentPath = actionPath))
                .subscribeOn(Schedulers.io())
                .zipWith(
                        // Fetch permission level
                        sessionService.permissionLevel.toV2Single().subscribeOn(Schedulers.io()),
                        BiFunction { appLoadManager: AppLoadManager, permissionLevel: UserTypePermission ->
                            // Fetch the relevant Content based on the Action Path
                            val action = appLoadManager.mapContent?.get(actionPath)

                            // Get the screen title of the related Action
                            val screenName = action?.extractActionScreenName() ?: action?.extractNameScreenName()

                            // Fetch the CBL using the permission level
                            val cbl = getBusinessLocationForUser(userTypePermission = permissionLevel, isSlotsUser = false)

                            // Default to NOOP
                            var navigationLogServiceCompletable: Completable = Completable.complete()

                            // Log the tile click event
                            NavigationLogService.NavigationTileOption.values()
                                    .find { it.screenName == screenName }
                                    ?.let {
                                        // The log is only replaced when the extracted screen name
                                        // matches a known tile option. An unknown path, missing
                                        // content or unmatched name leaves the no-op Completable,
                                        // so nothing is logged and no error is raised.
                                        navigationLogServiceCompletable =
                                                navigationLogService.logNavigationTileTap(navigationTileOption = it, centralBusinessLocation = cbl)
                                    }
                            // The Completable chosen here is run by the outer flatMap, so the log
                            // happens after both inputs are available.
                            navigationLogServiceCompletable
                        }
                ), Function { completable: Completable -> completable })
    }

    // Second part of the first "SubscreenController" action name made of exactly two "-" separated parts
    private fun Content.extractActionScreenName(): String? {
        // Actions are checked in order, and the first match that qualifies wins. A null action
        // list gives null.
        _actions?.forEach {
            if (it._actionController == "SubscreenController") {
                // For example, "x-Winners" gives "Winners", while "a-b-c" has three parts and is
                // skipped.
                val parts = it._actionName.split("-").toTypedArray()
                if (parts.size == 2) {
                    return parts[1]
                }
            }
        }
        // When null is returned here, the caller falls back to the content name.
        return null
    }

    // Last "_" separated part of the content name
    private fun Content.extractNameScreenName(): String? =
            _name?.split("_")?.toTypedArray()?.last()
}
