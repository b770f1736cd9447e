/*
 * Handles a loaded screen result for one of two presenters, chosen by the constructor that built
 * it: kind 0 serves the tiles subscreen, and any other kind serves the nav bar. For tiles, the
 * result pairs an AppLoadManager with a UserTypePermission. The callback picks the full- or
 * mini-registration screen map and refills the presenter's pending path and tile-key lists. It
 * then sets the screen's button status from those lists, pushes banner, header and tiles to the
 * view, tracks the path when nothing is pending, clears currentPathName and lifts the black mask.
 * For the nav bar, a string pair becomes guest info, or the request is kept as pending VIP data.
 */
package app.presenter.callbacks

import android.util.Pair

import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackWallTileUseCase
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.app_load.Button
import pch.apps.pchsweeps.mvp.model.app_load.PathItem
import pch.apps.pchsweeps.mvp.model.app_load.Screen
import pch.apps.pchsweeps.mvp.presenter.TilesSubscreenPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.mvp.presenter.nav_bar.NavBarPresenterImpl
import pch.apps.pchsweeps.utils.cons.ERRORS

import rx.functions.Action1

import timber.log.Timber

class ScreenLoadCallback : Action1<Any?> {
    /**
     * The constructor fixes this value: 0 for the tiles constructor and 1 for the nav bar one.
     * call treats any value but 0 as the nav bar.
     */
    val kind:Int
    val presenter: RX1PresenterImpl<*>
    val showLoader: Boolean
    /**
     * The tiles constructor requires this value. The nav bar may carry null, and it passes null on
     * unchanged to the view or to the pending data.
     */
    val screenKey: String?
    val ignoreActionsStatus: Boolean

    constructor(presenter: TilesSubscreenPresenterImpl, screenKey: String, showLoader: Boolean, ignoreActionsStatus: Boolean) {
        kind = 0
        this.presenter = presenter
        this.screenKey = screenKey
        this.showLoader = showLoader
        this.ignoreActionsStatus = ignoreActionsStatus
    }
    constructor(presenter: NavBarPresenterImpl, showLoader: Boolean, ignoreActionsStatus: Boolean, screenKey: String?) {
        kind = 1
        this.presenter = presenter
        this.showLoader = showLoader
        this.ignoreActionsStatus = ignoreActionsStatus
        this.screenKey = screenKey
    }

    override fun call(result: Any?) {
        when (kind) {
            0 -> {
                // Only the tiles constructor sets kind 0, so this cast matches the stored
                // presenter.
                val tilesPresenter = presenter as TilesSubscreenPresenterImpl
                // The tiles constructor takes a non-null key; only the nav bar's queue path may be null.
                val screenKey = this.screenKey!!
                // The result must be an android.util.Pair with the AppLoadManager first and the
                // UserTypePermission second. Any other shape throws ClassCastException.
                val pair = result as Pair<*,*>
                tilesPresenter.view?.refreshTiles()

                val appLoadManager = pair.first as AppLoadManager
                val userCategory = pair.second as UserTypePermission

                // This flag picks the screen map and goes to every AppLoadManager query below, so
                // counts and pending lists match one registration level.
                val isFullRegistered = tilesPresenter.canAccess(userCategory)

                val screenEntry: Map<String?, Screen?>?
                screenEntry = if (isFullRegistered) {
                    appLoadManager!!.fullRegScreensMap
                } else {
                    appLoadManager!!.miniRegScreensMap
                }

                if (screenEntry != null) {
                    // A key missing from the map gives a null screen. The pending lists are still
                    // rebuilt, and the error dialog shows further down.
                    val screen = screenEntry[screenKey]
                    var tiles: ArrayList<String> = ArrayList()

                    val mapContent = appLoadManager.mapContent
                    // mapContent must be non-null, or the !! throws before any pending state is
                    // reset.
                    tilesPresenter.view?.showTileDetails(appLoadManager.baseUrl, mapContent!!)

                    // refresh pending paths
                    tilesPresenter.pendingPaths = ArrayList()
                    // Fresh lists are assigned before the query, and the manager fills them in
                    // place, so earlier pending entries never carry over.
                    tilesPresenter.pendingTileKeys = ArrayList()
                    // ignoreActionsStatus picks which manager query finds incomplete tiles. Both
                    // queries write into the same two lists.
                    if (ignoreActionsStatus) {
                        appLoadManager.getIncompleteTilesIgnoreActionsStatus(
                            screenKey,
                            tilesPresenter.pendingPaths!!,
                            tilesPresenter.pendingTileKeys!!,
                            isFullRegistered
                        )
                    } else {
                        appLoadManager.getIncompleteActions(
                            screenKey,
                            tilesPresenter.pendingPaths!!,
                            tilesPresenter.pendingTileKeys!!,
                            isFullRegistered
                        )
                    }

                    val userDetailsService = tilesPresenter.userDetailsService

                    if (screen != null) {
                        if (screen.banner != null) {
                            // The image URL is baseUrl joined to the left image path. The text's
                            // counter placeholder becomes the size of filterNonBonusActionPaths
                            // over the items, or 0 when content or items is null.
                            tilesPresenter.view?.showTileInfo(
                                appLoadManager.baseUrl!! + screen.banner.getLeftImage(),
                                screen.banner.mainColor,
                                screen.banner.bgColor,
                                StringUtils.replacePlaceholders(screen.banner.text,
                                    HashMap<String, String>().apply {
                                        put("counter",
                                            (if (screen._content != null && screen._content._items != null)
                                                TilesSubscreenPresenterImpl.filterNonBonusActionPaths(
                                                    screen._content._items
                                                ).size else 0).toString())},
                            userDetailsService.getPersonalInfo()
                            ).toString())
                        }

                        // When both lists are empty the button is hidden. When paths are empty and
                        // no current path is set, it is unlocked. Otherwise it is locked. For
                        // example, paths [], tile keys [a] and currentPathName null give UNLOCKED,
                        // while the same lists with a path name set give LOCKED.
                        if ((tilesPresenter.pendingPaths == null || tilesPresenter.pendingPaths!!.isEmpty())
                            && (tilesPresenter.pendingTileKeys == null || tilesPresenter.pendingTileKeys!!.isEmpty())
                        ) {
                            TilesSubscreenPresenterImpl.applyButtonStatus(Button.Status.HIDDEN, screen)
                        } else if ((tilesPresenter.pendingPaths == null || tilesPresenter.pendingPaths!!.isEmpty())
                            && tilesPresenter.currentPathName == null
                        ) {
                            TilesSubscreenPresenterImpl.applyButtonStatus(Button.Status.UNLOCKED, screen)
                        } else {
                            TilesSubscreenPresenterImpl.applyButtonStatus(Button.Status.LOCKED, screen)
                        }

                        if (screen._header != null) {
                            // The header gets the number of complete paths plus the same filtered
                            // item count used for the banner counter.
                            tilesPresenter.view?.setTilesHeader(
                                screen._header,
                                appLoadManager.getNumCompletePaths(screenKey, isFullRegistered),
                                if (screen._content != null
                                    && screen._content._items != null
                                ) {
                                    TilesSubscreenPresenterImpl.filterNonBonusActionPaths(
                                        screen._content._items
                                    ).size
                                } else {
                                    0
                                }
                            )
                        }

                        // tiles stays an empty list unless the screen has items, and the
                        // hidden-tile check below depends on that.
                        if (screen._content != null && screen._content._items != null && screen._content._items.size > 0) {
                            tiles =
                                TilesSubscreenPresenterImpl.filterNonBonusActionPaths(screen._content._items)
                            tilesPresenter.view?.setTiles(
                                appLoadManager.getAnimatedMandatoryItemPosition(screen),
                                tiles
                            )
                        }
                    } else {
                        // This error shows when the screen map exists but has no entry for
                        // screenKey.
                        tilesPresenter.view?.showErrorDialog(ERRORS.NO_CONTENT_PATH_FOUND.value)
                    }

                    // nothing pending on this screen, fire a track
                    if (tilesPresenter.currentPathName != null && tilesPresenter.pendingPaths!!.isEmpty() && tilesPresenter.pendingTileKeys!!.isEmpty()) {
                        // The WALL_FULL track needs a screen with content items. The enclosing
                        // check already proves the path name is non-null here.
                        if (screen != null && screen._content != null && screen._content._items != null) {
                            // does not have more pending paths on this screen
                            tilesPresenter.trackWallTile(
                                TrackWallTileUseCase.Type.WALL_FULL,
                                tilesPresenter.currentPathName?: "",
                                screenKey,
                                false
                            )
                        }

                        // A returned path that is not among the shown tiles is reported as hidden.
                        // With no items, tiles is empty, so this call always runs in this branch.
                        if (!(tiles as List<Any?>).contains(tilesPresenter.currentPathName!!)) {
                            tilesPresenter.trackTileHidden(
                                tilesPresenter.currentPathName!!,
                                true
                            )
                        }
                    } else {
                        // This branch runs when no current path is set or something is still
                        // pending. Timers reset only when nothing is pending.
                        if (tilesPresenter.pendingPaths!!.isEmpty() && tilesPresenter.pendingTileKeys!!.isEmpty()) {
                            tilesPresenter.view?.updateTimers(
                                false,
                                0,
                                userDetailsService.getPersonalInfo()
                            )
                        }
                    }
                    // The path name is cleared after every result that has a screen map. Later
                    // button and tracking choices therefore see null unless the path name is set
                    // again.
                    tilesPresenter.currentPathName = null
                } else {
                    // A null map for the chosen registration level shows the error. The pending
                    // lists and currentPathName stay as they were.
                    tilesPresenter.view?.showErrorDialog(ERRORS.NO_CONTENT_PATH_FOUND.value)
                }
                // This runs for every tiles result, both error cases included, so the mask is
                // lifted after each load.
                ViewTransitionEventBus.getInstance().dispatchEvent(
                    ViewTransitionEventBus.BlackMaskState.DISABLE, TilesSubscreenPresenterImpl::class.java.name,
                )
                tilesPresenter.view?.setSwipeRefresh(showLoader)
            }
            else -> {
                val navBarPresenter = presenter as NavBarPresenterImpl
                // A null result means the VIP data failed to load. The nullable cast accepts null.
                val pair = result as Pair<String, String>?
                if (pair != null && !navBarPresenter.initialCheckRunning) {
                    navBarPresenter.view?.updateGuestInfo(pair.first, pair.second, screenKey, showLoader, ignoreActionsStatus)
                } else {
                    Timber.w("Skipping vip drop down. Vip data: ${if (pair != null) "SUCCESS" else "FAILED"}. Initialization in progress: ${if (navBarPresenter.initialCheckRunning) "TRUE" else "FALSE"}")
                    // Only the request settings are stored, not the pair, so the data must be
                    // fetched again when the pending entry is used.
                    navBarPresenter.pendingVipData = NavBarPresenterImpl.VipPendingData(showLoader,
                        ignoreActionsStatus, screenKey)
                }
            }
        }
    }
}
