/*
 * Walks the user through content paths, each an ordered list of actions held in an AppLoadManager,
 * and keeps the current path and pending action in companion state shared by every instance. Entry
 * points load the manager together with the path's stored properties, combine them into an
 * AfterStatusUpdateWrapper and pass it to updatePathStatus or executePathAction. Those two mark
 * actions and paths, and start the first action not at status 3 through a controller looked up by
 * name. Once a path ends, they set it to 99 and dispatch a done event on ActionHelperEventBus,
 * using the pending-queue variant when the path's properties flag it. The current path must be set
 * before the pending action is synced or completed, since both lookups key on it.
 */
package pch.apps.pchsweeps.utils

import android.os.Bundle
import android.text.TextUtils

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.android.schedulers.AndroidSchedulers

import pch.apps.pchsweeps.eventbus.ActionHelperEventBus
import pch.apps.pchsweeps.eventbus.ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.CONTENT_PATH_DONE
import pch.apps.pchsweeps.eventbus.ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.PENDING_CONTENT_PATH_DONE
import pch.apps.pchsweeps.factories.ActionControllerFactory
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService.ContentPathProperties
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.app_load.Content
import pch.apps.pchsweeps.mvp.presenter.MainActivityPresenter
import pch.apps.pchsweeps.mvp.presenter.MainActivityPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.base.RX1Presenter
import pch.apps.pchsweeps.mvp.presenter.base.RX2Presenter
import pch.apps.pchsweeps.mvp.presenter.dashboard.DashboardPresenter
import pch.apps.pchsweeps.mvp.presenter.dashboard.DashboardPresenterImpl
import pch.apps.pchsweeps.utils.exception.InvalidStateException
import pch.apps.pchsweeps.utils.ktx.toV1Observable

import rx.Completable
import rx.Observable
import rx.functions.Func2
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * appData holds stored path properties and the persisted current path, controllerFactory supplies
 * action controllers, queueManager supplies queue entry bundles, and sessionService is passed to
 * getAppLoadManagerObservable for every load.
 */
class ActionPathHelperImpl(
    private val appData: AppDataService,
    val controllerFactory: ActionControllerFactory,
    private val queueManager: QueueManagerService,
    private val sessionService: SessionService
) : ActionPathHelper, AppLoadManagerUtil {
    /**
     * Result of one load. contentPathDone is null when built by wrapAppLoadManager, meaning
     * undecided. It is true or false when built by processSetActionStatus after an action's status
     * was set.
     */
    class AfterStatusUpdateWrapper (
        val appLoadManager: AppLoadManager,
        val contentPathDone: Boolean?,
        val properties: Map<ContentPathProperties, *>
    )

    /**
     * Held in the companion, so the current path and pending action are shared by all instances
     * and outlive any one presenter. Lambdas that read them see the value at emission time, which
     * may differ from the value used when their stream was built.
     */
    companion object {
        /**
         * Set by setCurrentContentPath. executePathAction compares it with an incoming path,
         * ignoring case, to detect a switch between paths.
         */
        var currentContentPath: String? = null
        /**
         * processSetActionStatus writes the requested status onto this object, so the change
         * reaches a loaded manager only when this is that manager's own instance, which
         * syncCurrentAction arranges.
         */
        private var currentAction: Action? = null
        /**
         * Reloads the screen after a path closes: the main presenter refreshes its profile, the
         * dashboard reloads its data with the flag set, and any other presenter is left as is.
         */
        fun refreshPresenter(presenter: Presenter<*>) {
            when (presenter) {
                is MainActivityPresenter -> {
                    presenter.refreshProfile()
                }
                is DashboardPresenter -> {
                    presenter.initData(true)
                }
            }
        }

        /**
         * Reads the chained path that _performPathAction stores under CHAINED_CONTENTPATH. A null
         * wrapper or a missing property yields an empty string, so callers never get null.
         */
        fun getChainedContentPath(afterStatusUpdateWrapper: AfterStatusUpdateWrapper?): String {
            val chainedContentPath = afterStatusUpdateWrapper
                ?.properties
                ?.get(ContentPathProperties.CHAINED_CONTENTPATH)
            return chainedContentPath?.toString() ?: ""
        }

        /**
         * The PENDING_QUEUE property is read as a nullable Boolean, and null properties or a
         * missing entry count as not queued.
         */
        private fun isPendingQueue(properties: Map<ContentPathProperties, *>?): Boolean {
            val pending_queue = properties?.get(ContentPathProperties.PENDING_QUEUE)
            return (pending_queue as Boolean?) ?: false
        }

        /**
         * Rebinds the pending action to the object of the same name in this manager's list for the
         * current path, so later status changes land in the manager that gets counted; with no
         * match the pending action is cleared. It does nothing while either companion value is
         * unset. The current path must have an entry in contentMap, as both lookups are forced
         * non-null.
         */
        fun syncCurrentAction(appLoadManager: AppLoadManager) {
            if (TextUtils.isEmpty(currentContentPath) || null == currentAction) {
                return
            }

            var found = false
            for (action in appLoadManager.contentMap!![currentContentPath]!!) {
                if (action.get_name() == currentAction!!.get_name()) {
                    currentAction = action
                    found = true
                    break
                }
            }

            if (!found) {
                currentAction = null
            }
        }
    }

    /**
     * Decides what to do with a loaded path. When switching, it may first close the previous path.
     * It then treats a path at 3 or 99 as done, or starts its first action not at 3. A done event
     * goes out only when contentPathDone ends up true and no switch closed the previous path in
     * this call. Any exception is logged and swallowed, so the caller's stream never sees it.
     */
    fun executePathAction(
        path: String?,
        presenter: Presenter<*>,
        afterStatusUpdateWrapper: AfterStatusUpdateWrapper?
    ) {
        if (null == afterStatusUpdateWrapper) return
        val appLoadManager = afterStatusUpdateWrapper.appLoadManager
        // Null means undecided; the code below may set it to true but never to false.
        var isContentPathDone = afterStatusUpdateWrapper.contentPathDone
        Timber.d("executePathAction isContentPathDone %s", isContentPathDone)
        var changeToNewPath = false
        try {
            Timber.tag("ACTION_HELPER_EXECUTION").d("Tile ActionPathHelperImpl execute path %s", path)
            val content = appLoadManager.mapContent!![path]

            // A path counts as queued only if its content exists and its properties carry
            // PENDING_QUEUE. This choice picks the event type and the bundle handling below.
            val isPendingQueue = content != null && ActionPathHelperImpl.isPendingQueue(afterStatusUpdateWrapper.properties)
            var chainedPath: String? = null
            if (path != null) {
                chainedPath = getChainedContentPath(afterStatusUpdateWrapper)
                // A first call with no current path adopts this one, so the comparison below finds
                // no switch.
                if (null == currentContentPath) {
                    setCurrentContentPath(path, presenter)
                }

                if (!currentContentPath!!.equals(path, ignoreCase = true)) {
                    val previousContent = appLoadManager.mapContent?.get(currentContentPath!!)
                    // A missing previous content gives 0, which skips the closing branch, so
                    // previousContent is non-null inside it.
                    val previousStatus = previousContent?.get_status() ?: 0

                    Timber.tag("ACTION_HELPER_EXECUTION").d("Previous Content Path Status: " + previousStatus)
                    // statuses 0, 3 and 4 leave the previous path untouched, as does 99: a path already closed is not closed
                    // again, nor does it hold back the new path's done event (a finished queued path's, which moves the
                    // dashboard's queue on and takes its loader down)
                    if (previousStatus != 0 && previousStatus != 3 && previousStatus != 4 && previousStatus != 99) {
                        // Example: a previous path at 2 with actions at 3 and 3 has no action at
                        // 1, so it is set to 99 and this call dispatches no done event; with
                        // actions at 3 and 1 it stays open.
                        var hasCompletableActions = false
                        for (action in previousContent!!.get_actions()) {
                            if (action.get_status() == 1) {
                                hasCompletableActions = true
                            }
                        }

                        Timber.tag("ACTION_HELPER_EXECUTION").d("hasCompletableActions: $hasCompletableActions")
                        if (!hasCompletableActions) {
                            Timber.d("OLD CP: $currentContentPath completed! switching to the CP: $path")
                            previousContent.set_status(99)
                            changeToNewPath = true
                        }
                    }

                    setCurrentContentPath(path, presenter)
                    // the pending action is the current path's (as a fresh app load keeps it): the previous path's is dropped
                    syncCurrentAction(appLoadManager)
                }

                Timber.tag("ACTION_HELPER_EXECUTION").d("Executing Current Path: $currentContentPath")
                // A path absent from mapContent gets 404 and falls through to the action list
                // branch.
                val pathStatus = appLoadManager.mapContent!![path]?.get_status() ?: 404
                Timber.tag("ACTION_HELPER_EXECUTION").d("Tile pathStatus = " + pathStatus)
                // Status 3 also refreshes the presenter. Both statuses mark the path done only if
                // the caller left it undecided, so a false from processSetActionStatus stays
                // false.
                if (pathStatus == 3 || pathStatus == 99) {
                    if (pathStatus == 3) {
                        refreshPresenter(presenter)
                    }

                    if (isContentPathDone == null) {
                        isContentPathDone = true
                    }

                    Timber.tag("ACTION_HELPER_EXECUTION").d("Action Status: %s", pathStatus)
                } else {
                    val actionList = appLoadManager.contentMap!![path]
                    Timber.tag("ACTION_HELPER_EXECUTION").d("Tile getActionList $path")
                    if (actionList != null) {
                        Timber.tag("ACTION_HELPER_EXECUTION").d("Tile actionList is not null!")
                        Timber.tag("ACTION_HELPER_EXECUTION").d("Tile actionList size = " + actionList.size)
                        val actions = actionList
                        var index = 0
                        val size = actions.size
                        // runs the first action that is not completed yet
                        while (index < size) {
                            val action = actions[index]
                            if (action.get_status() == 3) {
                                ++index
                            } else {
                                Timber.tag("ACTION_HELPER_EXECUTION")
                                    .d("executing  next action  the contentPath  action: %s controller %s",
                                        action.get_actionName(),
                                        action.get_actionController())
                                // The controller is chosen by the action's controller name. A
                                // queued path resumes from its stored queue entry bundle when one
                                // exists; otherwise the action starts fresh.
                                val controller = controllerFactory.getController(action.get_actionController())
                                val bundle = queueManager.findEntryBundle(path)
                                if (isPendingQueue && bundle != null) {
                                    controller.handleAction(action, presenter, appLoadManager, bundle)
                                } else {
                                    controller.beginAction(action, appLoadManager, presenter)
                                }
                                break
                            }
                        }
                        // A queued path with no action left to run has ended: its done event takes down the loader
                        // that executeQueueCallback showed for it and moves the queue on.
                        if (index == size && isPendingQueue && isContentPathDone == null) isContentPathDone = true
                    }
                }
            } else {
                Timber.tag("ACTION_HELPER_EXECUTION").d("Path was null!")
            }

            Timber.d("contentPathDone: %s  and changeToNewPath %s", if (isContentPathDone == null) "null" else isContentPathDone, changeToNewPath)
            // Example: a path at 99 reached through openByPath arrives undecided and is set true
            // above, so CONTENT_PATH_DONE, or the pending variant, is sent with the path and its
            // chained path, which is empty when none is stored.
            if (isContentPathDone != null && isContentPathDone && !changeToNewPath) {
                Timber.d("callBackAfterExecuteAndUpdate notifying!")
                ActionHelperEventBus.getInstance()
                    .dispatchEvent(
                        ActionHelperEventBus.ActionHelperEvent(
                            if (isPendingQueue) PENDING_CONTENT_PATH_DONE else CONTENT_PATH_DONE,
                            path,
                            chainedPath),
                        ActionPathHelperImpl::class.java.name)
            }
        } catch (exception: Exception) {
            Timber.tag("ACTION_HELPER_EXECUTION").e(exception, "Error occurred in executePathAction!")
        }
    }

    /**
     * Loads the manager and the current path's properties. In the combiner it sets the pending
     * action to actionStatus and checks whether that finishes the path. combineLatest reruns the
     * combiner each time either source emits, applying the status again. The properties use the
     * current path as of this call, while the combiner reads the companion values when it runs.
     */
    private fun processSetActionStatus(actionStatus: Int): Observable<AfterStatusUpdateWrapper> {
        return Observable.combineLatest(
            getAppLoadManagerObservable(
                    sessionService,
                    appData,
                    false,
                    false,
                    currentContentPath = currentContentPath)
                .toV1Observable(),
            appData.getProperties(currentContentPath),
            Func2 { appload: AppLoadManager, properties: Map<ContentPathProperties, *> ->
                val contentPathDone: Boolean
                val action = currentAction
                if (null != action && currentContentPath != null) {
                    action.set_status(actionStatus)
                    // A missing content gives 404, which is neither 3 nor 4, so it reaches the
                    // null check below and yields false.
                    val currentContentPathStatus = appload.mapContent!![currentContentPath]?.get_status() ?: 404

                    // statuses 3 and 4 mean the path has already been completed
                    if (currentContentPathStatus != 3 && currentContentPathStatus != 4) {
                        val currentContent = appload.mapContent?.get(currentContentPath!!)
                        if (currentContent == null) {
                            contentPathDone = false
                        } else {
                            var totalActions = 0
                            var correctActions = 0
                            for (a: Action in currentContent.get_actions()) {
                                totalActions++
                                if (a.get_status() == 3) {
                                    correctActions++
                                }
                            }
                            // Example: actions at 3, 3, 3 give 3 of 3, so the path becomes 99 and
                            // is done. Actions at 3, 1, 3 give 2 of 3, and an empty list gives 0
                            // of 0; both leave it not done.
                            if (totalActions == 0 || correctActions == 0 || totalActions != correctActions) {
                                contentPathDone = false
                            } else {
                                currentContent.set_status(99)
                                Timber.tag("ACTION_HELPER_EXECUTION").d("Setting Path $currentContentPath to status 99!")
                                Timber.tag("ACTION_HELPER_EXECUTION").d(("ACTION PATH COMPLETE: " + currentContentPath)
                                    + " is now complete. " + correctActions +
                                    " of " + totalActions + " actions are complete.")
                                contentPathDone = true
                            }
                        }
                    } else {
                        Timber.d("processActionStatus the path " + currentContentPath + " is already completed with status " + currentContentPathStatus)
                        contentPathDone = true
                    }
                } else {
                    // With no pending action or no current path, no status is applied and the path
                    // is not done.
                    contentPathDone = false
                }
                Timber.d("ContentPath properties: $properties")

                AfterStatusUpdateWrapper(appload, contentPathDone, properties)
            }
        )
    }

    /**
     * Marks the pending action completed directly, then reloads the given path with the chained
     * path stored first, without the status flag or a forced refresh.
     */
    override fun openDashboardLink(
        path: String?,
        chainContentPath: String,
        presenter: DashboardPresenterImpl
    ) {
        Timber.d("performPathAndChainAction, setting current action as completed")
        currentAction?.set_status(3)
        _performPathAction(
            path,
            chainContentPath,
            presenter,
            false,
            false)
    }

    /**
     * Completes the pending action, which may close the current path at 99, but drops the result,
     * so no next action starts and no event is sent.
     */
    override fun dismissPresenter(presenter: Presenter<*>) {
        RxUtils.subscribe(presenter,
            processSetActionStatus(3)
                .observeOn(Schedulers.io()),
            { },
            { throwable -> Timber.e(throwable) })
    }

    /**
     * For each properties emission, emits whether the current path, as of this call, is flagged as
     * a pending queue.
     */
    override fun observeLoadState(): Observable<Boolean> =
        appData.getProperties(currentContentPath)
            .map { properties: Map<ContentPathProperties, *>? ->
                isPendingQueue(properties)
            }

    override fun getCurrentPath(): String? {
        return currentContentPath
    }

    override fun resolveContent(
        path: String?,
        appLoadManager: AppLoadManager
    ): Content? {
        return appLoadManager.mapContent?.get(path)
    }

    /**
     * Starts the given action with a freshly loaded manager; the pending action is not changed
     * here.
     */
    override fun navigateToAction(
        action: Action,
        presenter: Presenter<*>
    ) {
        RxUtils.subscribe(presenter,
            getAppLoadManagerObservable(sessionService, appData, false, false, currentContentPath = currentContentPath)
                .toV1Observable()
                .observeOn(Schedulers.io()),
            { appLoadManager ->
                controllerFactory.getController(action.get_actionController())
                    .beginAction(action, appLoadManager, presenter)
            },
            { throwable -> Timber.e(throwable) })
    }

    /**
     * Completes the pending action, then re-evaluates a path through updatePathStatus; nothing
     * runs without a non-empty current path. The callback reads the current path again when the
     * result arrives.
     */
    override fun openWithFlag(useContentPathStatus: Boolean, presenter: Presenter<*>) {
        val path = currentContentPath
        if (path != null && !path.equals("", ignoreCase = true)) {
            RxUtils.subscribe(presenter,
                processSetActionStatus(3).observeOn(Schedulers.io()),
                { wrapper -> updatePathStatus(wrapper, currentContentPath, presenter, useContentPathStatus) },
                { throwable -> Timber.e(throwable) })
        }
    }

    /**
     * The argument is applied as the pending action's status. The path captured before loading
     * then goes through executePathAction with the resulting done flag.
     */
    override fun openByIndex(index: Int, presenter: Presenter<*>) {
        val path = currentContentPath
        RxUtils.subscribe(presenter,
                processSetActionStatus(index).observeOn(Schedulers.io()),
                { wrapper -> executePathAction(path, presenter, wrapper) },
                { throwable -> Timber.e(throwable) })
    }
    /**
     * Replaces the pending action. A null clears it, which makes processSetActionStatus,
     * syncCurrentAction and openDashboardLink leave statuses untouched.
     */
    override fun handleAction(action: Action?) {
        Timber.d("Current action %s", currentAction?.get_name() ?: "null")
        currentAction = action
    }
    /**
     * Loads the given path with an undecided done flag and hands it to executePathAction.
     */
    override fun openByPath(path: String?, presenter: Presenter<*>) {
        Timber.tag("ACTION_HELPER_PROMO").d("checkPromoPathStatus for $path")
        RxUtils.subscribe(presenter,
                wrapAppLoadManager(path, false).observeOn(Schedulers.io()),
                { wrapper -> executePathAction(path, presenter, wrapper) },
                { throwable -> Timber.e(throwable) })
    }
    /**
     * Hands the saved bundle to the pending action's controller so that it resumes with the given
     * manager.
     */
    override fun restoreFromBundle(
        data: Bundle,
        presenter: MainActivityPresenterImpl,
        appLoadManager: AppLoadManager
    ) {
        val controller = controllerFactory.getController(currentAction?.get_actionController())
        controller.handleAction(currentAction, presenter, appLoadManager, data)
    }
    /**
     * Re-evaluates the current path with no chained path, no status flag and no forced refresh.
     */
    override fun detachPresenter(presenter: Presenter<*>) {
        _performPathAction(currentContentPath, null, presenter, false, false)
    }

    override fun openWithOptions(
        path: String?,
        presenter: Presenter<*>,
        useContentPathStatus: Boolean,
        forceUpdate: Boolean) {
        _performPathAction(path, null, presenter, useContentPathStatus, forceUpdate)
    }

    /**
     * Sets the path's status to 3 on the loaded manager; no action runs and no event is sent.
     * Example: a path at 2 becomes 3, one at 4 stays 4, and an unknown path changes nothing.
     */
    override fun openUrl(path: String, presenter: Presenter<*>) {
        val observable = getAppLoadManagerObservable(sessionService, appData, false, false, currentContentPath = currentContentPath)
            .toV1Observable()
            .map { appLoadManager: AppLoadManager ->
                val status = 3
                val content = appLoadManager.mapContent!![path]
                // a path with status 4 keeps its status
                if (content != null && content.get_status() != 4) {
                    content.set_status(status)
                    Timber.tag("ACTION_HELPER_EXECUTION").d("Set Path $path to status $status!")
                }
                appLoadManager
            }
        RxUtils.subscribe(presenter,
            observable.observeOn(Schedulers.io()),
            { },
            { throwable -> Timber.e(throwable) })
    }

    override fun getPendingAction(): Action? {
        return currentAction
    }

    /**
     * Opens a path at a named action: earlier actions become 3, the named one becomes 2 and
     * pending, later ones become 1, and the path becomes 2. Example: actions a, b, c with name b
     * give 3, 2, 1. With no match every action becomes 3, and the current path still switches
     * before InvalidStateException is thrown. With a repeated name the last match is pending. A
     * missing content throws before anything changes.
     */
    override fun launchWithContext(
        contentPath: String,
        actionName: String,
        appLoadManager: AppLoadManager,
        presenter: Presenter<*>
    ) {
        val content = appLoadManager.mapContent?.get(contentPath) ?: throw InvalidStateException()
        var found = false
        val actions = content.get_actions()
        if (actions != null) {
            // actions before the named one are completed, the ones after it are still open
            for (action in actions) {
                if (action.get_name() == actionName) {
                    action.set_status(2)
                    currentAction = action
                    found = true
                    continue
                }
                if (found) {
                    action.set_status(1)
                    continue
                }
                action.set_status(3)
            }
        }
        content.set_status(2)
        setCurrentContentPath(contentPath, presenter)
        if (!found) {
            throw InvalidStateException()
        }
    }

    /**
     * Updates the companion value at once, then persists it through appData on an IO thread, with
     * results on the main thread, subscribed through the presenter. Any presenter that is not an
     * RX2Presenter is cast to RX1Presenter, so it must be one of the two.
     */
    private fun setCurrentContentPath(path: String, presenter: Presenter<*>) {
        currentContentPath = path
        val completable = appData.setCurrentPath(path)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        if (presenter is RX2Presenter<*>) {
            presenter.subscribeCompletableDefault(completable)
        } else {
            (presenter as RX1Presenter<*>).subscribeCompletableDefault(RxJavaInterop.toV1Completable(completable))
        }
    }

    /**
     * When a chained path is given, stores it first, then loads the path and passes the wrapper to
     * updatePathStatus. andThen subscribes to the load only after the property write completes, so
     * an error in the write skips the load and reaches the error callback.
     */
    private fun _performPathAction(
        path: String?,
        chainedPath: String?,
        presenter: Presenter<*>,
        useContentPathStatus: Boolean,
        forceWebRefresh: Boolean) {
        Timber.tag("ACTION_HELPER_EXECUTION").d("Tile performPathAction $path")
        Timber.d("performPathAction without update!")
        val observable = Observable.fromCallable { !TextUtils.isEmpty(chainedPath) }
                .flatMapCompletable { isChained: Boolean ->
                    if (isChained) {
                        Timber.d("setting chainedContentPath: $chainedPath")
                        appData.setProperty(ContentPathProperties.CHAINED_CONTENTPATH, path, chainedPath)
                    } else {
                        Completable.complete()
                    }
                }
                .toCompletable()
                .andThen(wrapAppLoadManager(path, forceWebRefresh))
                .observeOn(Schedulers.io())
        RxUtils.subscribe(presenter,
                observable,
                { wrapper -> updatePathStatus(wrapper, path, presenter, useContentPathStatus) },
                { throwable -> Timber.e(throwable) })
    }

    /**
     * Pairs each manager with the properties of path and leaves contentPathDone null, so
     * executePathAction decides. A null manager yields a null wrapper, which updatePathStatus and
     * executePathAction ignore. The load uses the current path as of this call, which may differ
     * from path.
     */
    private fun wrapAppLoadManager(path: String?, forceWebRefresh: Boolean): Observable<AfterStatusUpdateWrapper?> =
            Observable.combineLatest(
                    getAppLoadManagerObservable(
                            sessionService,
                            appData,
                            forceWebRefresh,
                            false,
                            currentContentPath = currentContentPath
                    ).toV1Observable(),
                    appData.getProperties(path),
                    Func2 { appLoadManager: AppLoadManager?, properties: Map<ContentPathProperties, *> ->
                        appLoadManager?.let {
                            Timber.d("ContentPath properties: $properties")
                            AfterStatusUpdateWrapper(
                                    it,
                                    null,
                                    properties
                            )
                        }
                    }
            )

    /**
     * For a path at 2, it scans actions in order. The first action at 1, or at 2 or 4 when
     * useContentPathStatus is set, goes to executePathAction, and each action passed before it is
     * marked 3. If the scan ends, the path is set to 99, the presenter refreshed and a done event
     * sent. A path at any other status goes straight to executePathAction. The path must have
     * entries in both maps.
     */
    fun updatePathStatus(
        afterStatusUpdateWrapper: AfterStatusUpdateWrapper?,
        path: String?,
        presenter: Presenter<*>,
        useContentPathStatus: Boolean
    ) {
        if (null != afterStatusUpdateWrapper) {
            val appLoadManager = afterStatusUpdateWrapper.appLoadManager

            if (appLoadManager.mapContent!![path]!!.get_status() == 2) {
                val actionList = appLoadManager.contentMap!![path]!!

                var countAction = 0
                val size = actionList.size
                for (index in 0 until size) {
                    val action = actionList[index]
                    // Example: with actions at 3, 2, 1 and no flag, the second is set to 3 and the
                    // third is executed; with the flag, the second is executed at once.
                    if (action.get_status() == 1
                        || useContentPathStatus && (action.get_status() == 2 || action.get_status() == 4)) {
                        Timber.d("Executed action for $path (1)")
                        executePathAction(path, presenter, afterStatusUpdateWrapper)
                        return
                    }

                    if (action.get_status() != 3) {
                        action.set_status(3)
                    }
                    ++countAction
                }

                // countAction equals the list size whenever the loop ran to its end, so every
                // action is at 3 here, an empty list included.
                if (countAction == actionList.size) {
                    val currentContent = appLoadManager.mapContent!![path]!!
                    currentContent.set_status(99)
                    Timber.tag("ACTION_HELPER_EXECUTION").d("Forcing UPDATE of Path $currentContentPath to status 99!, please verify if the json (appLoadManager) status is NOT 2(in progress)")
                    refreshPresenter(presenter)
                    val isPendingQueue = ActionPathHelperImpl.isPendingQueue(afterStatusUpdateWrapper.properties)
                    val chainedPath = getChainedContentPath(afterStatusUpdateWrapper)
                    ActionHelperEventBus.getInstance()
                            .dispatchEvent(
                                    ActionHelperEventBus.ActionHelperEvent(
                                            if (isPendingQueue) PENDING_CONTENT_PATH_DONE else CONTENT_PATH_DONE,
                                            path,
                                            chainedPath),
                                    ActionPathHelperImpl::class.java.name)
                }
            } else {
                Timber.d(
                        "executed action for %s (2)",
                        path)
                executePathAction(
                        path,
                        presenter,
                        afterStatusUpdateWrapper)
            }
        }
    }

    /**
     * The flag is passed to updatePathStatus as useContentPathStatus; the load itself is not
     * forced.
     */
    override fun updatePresenter(presenter: Presenter<*>, forceWebRefresh: Boolean) {
        RxUtils.subscribe(presenter,
                wrapAppLoadManager(currentContentPath, false).observeOn(Schedulers.io()),
                { wrapper -> updatePathStatus(wrapper, currentContentPath, presenter, forceWebRefresh) },
                { throwable -> Timber.e(throwable) })
    }
}
