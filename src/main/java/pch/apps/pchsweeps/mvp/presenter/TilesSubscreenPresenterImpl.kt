/*
 * Drives a tile subscreen. It loads app data for the current central business location, pairs each
 * result with the user's permission and hands the pair to ScreenLoadCallback, while tile clicks
 * load an AppLoadManager for AppLoadCallback. Hidden tiles count down pendingPaths and
 * pendingTileKeys, which must be non-null before trackTileHidden runs. onResume subscribes to
 * three event buses and forwards action-path, VIP animation and permission-dialog events to the
 * view. Companion helpers filter action paths and apply a button status to a screen header.
 */
package pch.apps.pchsweeps.mvp.presenter

import android.util.Pair
import app.presenter.callbacks.AppLoadCallback
import app.presenter.callbacks.ScreenLoadCallback
import io.reactivex.Completable
import pch.apps.pchsweeps.eventbus.ActionHelperEventBus
import pch.apps.pchsweeps.eventbus.PermissionsDialogEventBus
import pch.apps.pchsweeps.eventbus.VipDialogEventBus
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.calveto.ExclusiveSweepLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.user_details.UserDetailsService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.exclusive_sweeps.ExclusiveSweepEventsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackWallTileUseCase
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.app_load.Button
import pch.apps.pchsweeps.mvp.model.app_load.PathItem
import pch.apps.pchsweeps.mvp.model.app_load.Screen
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.mvp.view.TilesSubscreenView
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.ktx.toV1Completable2
import pch.apps.pchsweeps.utils.ktx.toV1Observable2
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * presenter for the [TilesSubscreenPresenter] view layer interface
 */
class TilesSubscreenPresenterImpl(
    private val appDataService: AppDataService,
    val sessionService: SessionService,
    val userDetailsService: UserDetailsService,
    pathInterface: ActionPathHelper,
    private val trackWallTileUseCase: TrackWallTileUseCase,
    private val exclusiveSweepEventsUseCase: ExclusiveSweepEventsUseCase
) : RX1PresenterImpl<TilesSubscreenView>(pathInterface), TilesSubscreenPresenter,
    AppLoadManagerUtil,
    CBLUtil {

    /**
     * Action paths still waiting to be hidden; trackTileHidden acts only once this list is empty.
     * It is null until assigned, and trackTileHidden dereferences it with !!.
     */
    var pendingPaths: ArrayList<String>? = null
    /**
     * Tile keys still outstanding. Once pendingPaths is empty, this list decides between clearing
     * the tiles and showing a loading state.
     */
    var pendingTileKeys: ArrayList<String>? = null
    /**
     * Path name of the most recent onTileClicked call.
     */
    var currentPathName: String? = null

    /**
     * Removes actionPath from both lists, taking only its first occurrence, so a duplicate needs a
     * second call. Example: pendingPaths ["a","b"] and pendingTileKeys ["a"]. Hiding "a" leaves
     * ["b"], so nothing happens. Hiding "b" then empties both lists, so the tiles are cleared and
     * the timers updated with a 900 ms delay when animated.
     */
    override fun trackTileHidden(actionPath: String, animated: Boolean) {
        if (pendingPaths!!.contains(actionPath)) {
            pendingPaths!!.remove(actionPath)
        }
        if (pendingTileKeys!!.contains(actionPath)) {
            pendingTileKeys!!.remove(actionPath)
        }
        // nothing happens until every pending path is done
        if (pendingPaths!!.isEmpty() && view != null) {
            if (pendingTileKeys!!.isEmpty()) {
                view?.clearTiles()
                view?.updateTimers(
                    true,
                    if (animated) 900L else 0L,
                    userDetailsService.getPersonalInfo()
                )
            } else {
                // Some tile keys remain, so the tiles are hidden and a loading indicator is shown
                // instead of clearing them.
                view?.hideTiles()
                view?.showTilesLoading()
            }
        }
    }

    override fun trackTileShown(screenKey: String, soft: Boolean) {
        // soft is passed as force, and animation and hard refresh are both off for this path.
        initData(screenKey, soft, false, false)
    }

    /**
     * Builds the chain location → app data → (app data, permission) pair. Each emitted
     * AppLoadManager is paired with one permission value, so ScreenLoadCallback receives pairs,
     * and any failure along the chain goes to onInitDataError.
     */
    fun initData(screenKey: String, force: Boolean, animated: Boolean, hardRefresh: Boolean) {
        val singleCandidate = getCentralBusinessLocation(sessionService, getCurrentPath())
        // The toV1 conversions let the RxJava 2 sources be combined with rx.Observable operators
        // and schedulers.
        val single = singleCandidate.toV1Single2()
        val observable = single.toObservable()
            .flatMap { cbl: BaseLogService.CentralBusinessLocationType ->
                getAppDataObservable(
                    appDataService,
                    force,
                    true,
                    cbl
                ).toV1Observable2()
                    .flatMapSingle { appLoadManager: AppLoadManager ->
                        // the force flag decides which permission source is paired with the app data
                        if (force) {
                            // Both branches emit Pair(appLoadManager, permission), so downstream
                            // code sees the same type whichever permission source was used.
                            sessionService
                                .userTypePermission
                                .map { permission: UserTypePermission ->
                                    Pair(
                                        appLoadManager,
                                        permission
                                    )
                                }
                        } else {
                            sessionService
                                .permissionLevel
                                .map { permission: UserTypePermission ->
                                    Pair(
                                        appLoadManager,
                                        permission
                                    )
                                }
                        }
                    }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeObservable(observable,
            ScreenLoadCallback(this, screenKey, animated, hardRefresh),
            { e: Throwable ->
                onInitDataError(e)
            })
    }

    /**
     * Shared error handler for initData, onTileClicked and two of the onResume bus subscriptions.
     * It asks an attached view to refresh its tiles, then logs.
     */
    fun onInitDataError(e: Throwable) {
        if (view != null) {
            view!!.refreshTiles()
        }
        Timber.e(e, "There was an error while getting the AppLoadManager in the dashBoard !")
    }

    /**
     * For an exclusive sweep, a CALVETO_COMPLETE event for contentPath is logged first. Because of
     * andThen, tile tracking starts only after that log completes and is skipped if the log fails.
     * Errors are swallowed by the empty handler, and success is only logged at debug level.
     */
    override fun trackWallTile(
        type: TrackWallTileUseCase.Type,
        contentPath: String,
        screenName: String,
        isExclusiveSweep: Boolean
    ) {
        val exclusiveSweepCompletable: Completable
        exclusiveSweepCompletable = if (isExclusiveSweep) {
            exclusiveSweepEventsUseCase.logExclusiveSweepEvent(
                ExclusiveSweepLogServiceImpl.EventTypes.CALVETO_COMPLETE,
                contentPath
            )
        } else {
            // An already-completed Completable keeps the chain uniform, so andThen goes straight
            // to tracking.
            Completable.complete()
        }
        val trackWallTileCompletable = trackWallTileUseCase.track(type, contentPath, screenName)
        subscribeCompletable(
            exclusiveSweepCompletable.andThen(trackWallTileCompletable)
                .toV1Completable2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            { Timber.d("Wall tile %s tracked on %s", type, screenName) },
            { }
        )
    }

    override fun onTileClicked(pathName: String, screenKey: String) {
        currentPathName = pathName
        // Unlike initData, this chain sets subscribeOn but no observeOn itself.
        val observable = getAppLoadManagerObservable(
            sessionService,
            appDataService,
            false,
            true,
            currentContentPath = getCurrentPath()
        ).toV1Observable2().subscribeOn(Schedulers.io())
        subscribeObservable(
            observable,
            AppLoadCallback(this, pathName, screenKey),
            { e: Throwable ->
                onInitDataError(e)
            })
    }

    /**
     * Each call adds three more secondary subscriptions: the action-helper bus, the VIP animation
     * bus and the permissions dialog bus.
     */
    override fun onResume() {
        val observable = ActionHelperEventBus.getInstance()
            .subscribeToEvent()
            .observeOn(AndroidSchedulers.mainThread())
        addSecondarySubscription(observable.subscribe(
            { actionHelperEvent: ActionHelperEventBus.ActionHelperEvent ->
                if (!actionHelperEvent.handled) {
                    // The first subscriber to see this event object claims it, so later receivers
                    // of the same event skip it. Types that fall to the else branch are still
                    // marked handled.
                    actionHelperEvent.handled = true
                    // A null view gives a null listener, and every listener call is skipped. A
                    // non-null view that is not an ActionHelperEventListener fails this cast.
                    val listener = view as ActionPathHelper.ActionHelperEventListener?
                    when (actionHelperEvent.type) {
                        ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.CONTENT_PATH_DONE ->
                            listener?.onPathMessage(actionHelperEvent.payload)

                        ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.BACK ->
                            view?.onTilesBack()

                        ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.ACTION_ERROR ->
                            listener?.onPathStarted()

                        ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.CP_RESET ->
                            listener?.onPathMessage(actionHelperEvent.payload)

                        else -> Unit
                    }
                }
            }, { e: Throwable ->
                onInitDataError(e)
            })
        )

        // Tiles are enabled only when the event is DISMISSED; any other event disables them. On
        // DISMISSED, NONE is dispatched with the view's simple class name.
        val vipAnimSubscription = VipDialogEventBus.getInstance().eventBus.subject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { event: VipDialogEventBus.VipAnimationEvent ->
                    val dismissed = event == VipDialogEventBus.VipAnimationEvent.DISMISSED
                    if (dismissed) VipDialogEventBus.getInstance()
                        .dispatchEvent(VipDialogEventBus.VipAnimationEvent.NONE, view?.javaClass?.simpleName)
                    if (view != null) view!!.setTilesEnabled(dismissed)
                }, { e: Throwable ->
                    onInitDataError(e)
                })
        addSecondarySubscription(vipAnimSubscription)

        // Only MANUALLY_CLOSED reaches the view, via onTilesShown. Errors on this bus are only
        // logged and do not refresh tiles.
        val permissionsDialogEventSubscription =
            PermissionsDialogEventBus.getInstance().bus.subject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { event: PermissionsDialogEventBus.PermissionsDialogEvent ->
                        if (event == PermissionsDialogEventBus.PermissionsDialogEvent.MANUALLY_CLOSED) {
                            if (view != null) {
                                view!!.onTilesShown()
                            }
                        }
                    }, { e: Throwable ->
                        Timber.e(e, "Error observing PermissionsDialogEventBus")
                    }
                )
        addSecondarySubscription(permissionsDialogEventSubscription)
    }

    companion object {
        @JvmStatic
        fun filterNonBonusActionPaths(list: ArrayList<PathItem>): ArrayList<String> {
            val paths = ArrayList<String>()
            for (item in list) {
                if (!item.isBonus()) paths.add(
                    item._actionPath
                )
            }
            return paths
        }

        @JvmStatic
        fun applyButtonStatus(status: Button.Status?, screen: Screen) {
            val header = screen._header
            // The status, which may be null, is applied only when a header exists and has a
            // tracker. The null check also smart-casts header to non-null for the call below.
            if (header?.tracker != null) {
                // apply the status
                header.button.setStatus(status)
            }
        }
    }
}
