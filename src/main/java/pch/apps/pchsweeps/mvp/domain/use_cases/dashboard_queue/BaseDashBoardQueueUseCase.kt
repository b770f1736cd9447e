/*
 * Adds dashboard queue entries and resolves queue content paths from app load data. Both public
 * flows start from getAppLoadManagerObservable, which either wraps an app load the caller already
 * has or loads one through the session and app data services. Each flow turns that Observable into
 * a Single with singleOrError, so the source must emit exactly one app load or the result fails.
 * addToQueue looks up content by its path and hands it to the queue manager by priority and name.
 * Only after a successful enqueue does it mark that name in the pending queue property.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import android.os.Bundle

import io.reactivex.Observable
import io.reactivex.Single

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService.ContentPathProperties.PENDING_QUEUE
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.EntryType
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.app_load.Content
import pch.apps.pchsweeps.utils.ktx.toV2Completable2

import timber.log.Timber

/**
 * Open so that concrete use cases can extend it; the session-based loading overload comes from the
 * AppLoadManagerUtil interface.
 */
open class BaseDashBoardQueueUseCase(
    mAppDataService: AppDataService,
    mQueueManager: QueueManagerService,
    val sessionService: SessionService
) :
    AppLoadManagerUtil {

    /**
     * The constructor services are re-exposed as public properties so that subclasses and callers
     * can reach them.
     */
    val appDataService: AppDataService = mAppDataService
    val queueManagerService: QueueManagerService = mQueueManager

    // Enqueues the content stored under pendingCP; on success it is also flagged in the pending queue property.
    fun addToQueue(
        pendingCP: String,
        data: Bundle,
        mAppLoadManager: AppLoadManager? = null,
        s: String?
    ): Single<Boolean> {
        // If pendingCP is not a key of mapContent, or mapContent is null, the mapper returns null,
        // which RxJava 2 reports as an error instead of emitting it.
        return getAppLoadManagerObservable(s, mAppLoadManager)
            .map<Content> { appData ->
                appData.mapContent?.get(pendingCP)
            }
            .singleOrError()
            .flatMap { contentPath ->
                queueManagerService.enqueueEntry(contentPath.priority.toInt(), contentPath._name, data)
                    .flatMap { result ->
                        if (result) {
                            // True is emitted only after the property write completes, so a failed
                            // write fails the whole Single; a refused enqueue skips the write and
                            // yields false.
                            appDataService.setProperty(
                                PENDING_QUEUE,
                                contentPath._name,
                                true
                            ).toV2Completable2().andThen(Single.just(true))
                        } else
                            Single.just(false)
                    }
            }
    }

    // Uses the given app load when present, otherwise loads it for the current session.
    fun getAppLoadManagerObservable(
        s: String?,
        appLoad: AppLoadManager? = null
    ): Observable<AppLoadManager> {
        // Passing an app load skips loading entirely and emits that instance once; s is then
        // ignored.
        return if (appLoad == null)
            // Resolves to the overload inherited from AppLoadManagerUtil, with both flags false
            // and s forwarded as the current content path.
            this.getAppLoadManagerObservable(
                this.sessionService,
                appDataService,
                false,
                false,
                currentContentPath = s
            )
        else
            Observable.just(appLoad)

    }

    // Resolves the content path configured for the given entry type, or "" when none is configured.
    fun getRealContentPathReference(
        type: EntryType,
        s: String?
    ): Single<String> {
        // No app load is passed here, so every call loads it through the session.
        return getAppLoadManagerObservable(s)
            .map { appLoad ->
                val mV26Config = appLoad.v26Config!!
                // Because it is used as an expression, the when must be exhaustive, so every
                // EntryType has a branch. Each branch logs its key under the QUEUE_MANAGER tag and
                // returns it. The elvis below turns a null key into "", so an unconfigured SONAR
                // key, for example, yields "".
                when (type) {
                    EntryType.VIP -> {
                        val queueKey = mV26Config.dashboardQueueConfiguration.dashboardQueueVIPDropDown
                        Timber.tag("QUEUE_MANAGER").d("getRealContentPathReference: %s", queueKey)
                        queueKey
                    }
                    EntryType.GRAND_PRIZE_BONUS -> {
                        val queueKey = mV26Config.dashboardQueueConfiguration.dashboardQueueCalvaRaBonus
                        Timber.tag("QUEUE_MANAGER").d("getRealContentPathReference: %s", queueKey)
                        queueKey
                    }
                    EntryType.GRAND_PRIZE_NOTIFICATIONS -> {
                        val queueKey = mV26Config.dashboardQueueConfiguration.dashboardQueueCalvaRaNotifications

                        Timber.tag("QUEUE_MANAGER").d("getRealContentPathReference: %s", queueKey)

                        queueKey
                    }
                    EntryType.SONAR -> {
                        val queueKey = mV26Config.dashboardQueueConfiguration.dashboardQueueCalvaRaSonar
                        Timber.tag("QUEUE_MANAGER").d("getRealContentPathReference: %s", queueKey)

                        queueKey
                    }

                    EntryType.REWARDS_WELCOME_TOKENS -> {
                        val queueKey = mV26Config.dashboardQueueConfiguration.dashboardQueuePCHRewardsDropDown
                        Timber.tag("QUEUE_MANAGER").d("getRealContentPathReference: %s", queueKey)

                        queueKey
                    }

                    EntryType.REWARDS_LEVEL_UP -> {
                        val queueKey = mV26Config.dashboardQueueConfiguration.dashboardQueuePCHRewardsLevelUp
                        Timber.tag("QUEUE_MANAGER").d("getRealContentPathReference: %s", queueKey)
                        queueKey
                    }
                    EntryType.GRAND_PRIZE_SPECIAL_EVENT -> {
                        val queueKey = mV26Config.dashboardQueueConfiguration.dashboardQueueCalvaRaSpecialEvent
                        Timber.tag("QUEUE_MANAGER").d("getRealContentPathReference: %s", queueKey)
                        queueKey
                    }
                    EntryType.FENRAVIO_NOTIFICATION -> {
                        val queueKey = mV26Config.dashboardQueueConfiguration.dashboardQueueDailyCashNotification
                        Timber.tag("QUEUE_MANAGER").d("getRealContentPathReference: %s", queueKey)
                        queueKey
                    }
                    EntryType.PENDING_MISSION_CHEST -> {
                        val queueKey = mV26Config.dashboardQueueConfiguration.DashboardQueuePendingMissionChest
                        Timber.tag("QUEUE_MANAGER").d("getRealContentPathReference: %s", queueKey)
                        queueKey
                    }
                } ?: ""
            }
            .singleOrError()
    }

}
