/*
 * Loads, caches and post-processes the app-load configuration held in one shared AppLoadManager,
 * and reads and writes per-content-path properties through the DAOs. loadAppLoad decides between
 * returning the cached manager and refetching: credentials from SessionService feed
 * MidTierTwoDAO.getAppLoad, buildAppLoadManager initialises the shared manager from the result,
 * and postProcessAppLoadManager checks maintenance mode, adjusts action statuses, saves forbidden
 * sub-codes and updates caches. lastFetchTime is the only mutable field and drives the hourly
 * expiry. The DAOs return RxJava 2 types while the service mostly exposes RxJava 1 ones, so
 * RxJavaInterop or toV1Completable sits at each boundary.
 */
package pch.apps.pchsweeps.mvp.domain.services.app_data

import android.util.Pair

import hu.akarnokd.rxjava.interop.RxJavaInterop

import pch.apps.libraries.ui.utils.Utility
import pch.apps.pchsweeps.eventbus.AppRefreshEventBus
import pch.apps.pchsweeps.mvp.domain.services.app_data.exception.RxAppUnderMaintenanceError
import pch.apps.pchsweeps.mvp.domain.services.app_data.exception.RxErrorWhileProcessingAppData
import pch.apps.pchsweeps.mvp.domain.services.app_data.exception.RxErrorWithAppLoadRequest
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.mvp.domain.services.app_data.model.Data
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadResult
import pch.apps.pchsweeps.persistence.app_data.AppDataDAO
import pch.apps.pchsweeps.persistence.app_data.FullRegFormVersion
import pch.apps.pchsweeps.persistence.carousel.CarouselDAO
import pch.apps.pchsweeps.persistence.content_path_data.ContentPathDataDAO
import pch.apps.pchsweeps.persistence.mid_tier_two.MidTierTwoDAO
import pch.apps.pchsweeps.persistence.tournament.TournamentDao
import pch.apps.pchsweeps.utils.ActionPathHelperImpl
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ktx.toV1Completable

import rx.Completable
import rx.Observable
import rx.Single

import timber.log.Timber

class AppDataServiceImpl(private val mAppLoadManager: AppLoadManager, val mAppPref: AppPref, private val mMidTierTwoDAO: MidTierTwoDAO, private val mAppDataDAO: AppDataDAO, private val mTournamentDao: TournamentDao, private val mSessionService: SessionService, private val mContentPathDataDAO: ContentPathDataDAO, private val mCarouselDAO: CarouselDAO) : AppDataService {
    /**
     * Epoch millis of the last refetch. Starting at 0 makes the elapsed time huge, so an
     * hourly-refresh manager refetches on its first load.
     */
    private var lastFetchTime: Long = 0

    override val appId: String
        get() {
            // AppDataDAOImpl.clear() is empty, so reading appId wipes nothing; it returns the
            // constant.
            mAppDataDAO.clear()
            return "Android"
        }

    override val sessionId: String
        get() = mAppDataDAO.getAppVersion()

    override val clientVersion: String
        get() = mAppDataDAO.getClientVersion()

    override val fullRegFormVersion: FullRegFormVersion
        get() = mAppDataDAO.getFullRegFormVersion()

    /**
     * Each read builds a new Observable, but all of them emit the same shared manager instance.
     */
    override val dataObservable: Observable<AppLoadManager>
        get() = Observable.just(mAppLoadManager)

    override fun isReady(): Boolean = mAppDataDAO.hasMixpanelAppVersion()

    override fun fetchGuid(): io.reactivex.Single<String> {
        return mContentPathDataDAO.getCurrentContentPath()
    }

    override val isFirstLaunch: Boolean
        get() = mAppDataDAO.isRegistered()

    override fun clearData(): Completable {
        return RxJavaInterop.toV1Completable(mContentPathDataDAO.clearProperties())
    }

    override fun fetchToken(): io.reactivex.Single<String> {
        // fromCallable defers the preference read until subscription and emits the GAID stored at
        // that moment.
        return io.reactivex.Single.fromCallable { mAppPref.getGaid() }
    }

    override fun saveToken(gaid: String): Completable {
        // The preference write runs only when the Completable is subscribed; building it alone
        // stores nothing.
        return Completable.fromAction { mAppPref.setGaid(gaid) }
    }

    override fun deleteProperty(pathName: String, property: AppDataService.ContentPathProperties): Completable {
        return RxJavaInterop.toV1Completable(mContentPathDataDAO.removeProperty(toContentPathKey(pathName, property)))
    }

    /**
     * Queries every ContentPathProperties value for the path. A read that fails becomes a null
     * entry, nulls are filtered out, and the rest are collected into one map keyed by property. So
     * a path with nothing stored emits an empty map, not an error.
     */
    override fun getProperties(correctName: String?): Observable<Map<AppDataService.ContentPathProperties, Any?>> {
        return Observable.from(AppDataService.ContentPathProperties.values())
                .flatMapSingle { type ->
                    RxJavaInterop.toV1Single(mContentPathDataDAO.getProperty(toContentPathKey(correctName, type)))
                            .map { value -> Pair<AppDataService.ContentPathProperties, Any?>(type, value) }
                            .onErrorReturn { Pair<AppDataService.ContentPathProperties, Any?>(type, null) }
                }
                .filter { entry -> entry.second != null }
                .toMap(
                        { entry -> entry.first },
                        { entry -> entry.second }
                )
    }

    override fun setProperty(property: AppDataService.ContentPathProperties, correctName: String?, value: Any?): Completable {
        // A null value is stored as an empty string, so after this call the key exists rather than
        // being absent.
        return RxJavaInterop.toV1Completable(mContentPathDataDAO.setProperty(value ?: "", toContentPathKey(correctName, property)))
    }

    override fun setCurrentPath(currentContentPath: String): io.reactivex.Completable {
        return mContentPathDataDAO.setCurrentContentPath(currentContentPath)
    }

    /**
     * A failed read emits Data(null) instead of an error.
     */
    override fun observeProperty(pathName: String, property: AppDataService.ContentPathProperties): Observable<Data> {
        // The Single is converted to an Observable, so subscribers receive exactly one Data and
        // then completion.
        return RxJavaInterop.toV1Single(
                mContentPathDataDAO.getProperty(toContentPathKey(pathName, property))
                        .map { value -> Data(value) }
        )
                .onErrorReturn { Data(null) }
                .toObservable()
    }

    override fun syncData(): io.reactivex.Completable {
        return mAppDataDAO.saveAppVersion()
    }

    /**
     * Returns the cached manager when allowed, otherwise refetches. With includeAuthToken the
     * chain also requests an auth token after post-processing, discards it, and emits the shared
     * mAppLoadManager.
     */
    override fun loadAppLoad(forceRefresh: Boolean, includeAuthToken: Boolean, type: BaseLogService.CentralBusinessLocationType?): Observable<AppLoadManager> {

        // 1 means the cached app load can be used, 0 means it has to be fetched again
        var yourDays = 1L

        if (!forceRefresh) {
            if (mAppLoadManager.appId.isNullOrEmpty()) {
                Timber.tag("UpdatingAppLoad").d("App ID empty, updating app load")
                yourDays = 0
            } else if (!mAppLoadManager.isRefreshAppLoadHourly) {
                Timber.tag("UpdatingAppLoad").d("App ID valid, doesn't need to update every hour")
                yourDays = 1L
            } else {
                // Despite its name, yourDays holds whole minutes since the last fetch here, e.g. a
                // fetch 75 minutes ago gives 75, which is at least 60 and triggers a refetch,
                // while 59 keeps the cache.
                yourDays = (System.currentTimeMillis() - lastFetchTime) / 1000 / 60
                if (yourDays >= 60) {
                    Timber.tag("UpdatingAppLoad").d("App ID invalid, app load has expired, updating app load")

                    yourDays = 0
                } else {
                    Timber.tag("UpdatingAppLoad").d("App ID valid, app load has not expired")
                    yourDays = 1L
                }
            }

            // The cache path clears isUpdatedData, so callers can tell a cached result from a
            // freshly fetched one.
            if (yourDays == 1L) {
                mAppLoadManager.isUpdatedData = false
                return Observable.just(mAppLoadManager)
            }
        }
        if (forceRefresh) {
            Timber.tag("UpdatingAppLoad").d("Force-updating app load")
        }
        // The timestamp is taken before the request is subscribed, so the hourly window counts
        // from when the request is built.
        lastFetchTime = System.currentTimeMillis()

        // A null location type falls back to PCH_APP for both the app-load request and the
        // auth-token request.
        val locationType = type ?: BaseLogService.CentralBusinessLocationType.PCH_APP

        return if (includeAuthToken)
            mSessionService.getCredentials(SessionService.CredentialsType.EMH)
                    .flatMapObservable { userCredentials ->
                        RxJavaInterop.toV1Single(mMidTierTwoDAO.getAppLoad(userCredentials, locationType))
                                .toObservable()
                                .flatMap { appLoadResult -> buildAppLoadManager(appLoadResult) }
                                .flatMap { appLoadManager -> postProcessAppLoadManager(userCredentials, appLoadManager) }
                                .flatMapSingle { appLoadManager -> mSessionService.getAuthToken(false, locationType) }
                                .map { s -> mAppLoadManager }
                    }
        else
            mSessionService.getCredentials(SessionService.CredentialsType.EMH)
                    .flatMapObservable { userCredentials ->
                        RxJavaInterop.toV1Single(mMidTierTwoDAO.getAppLoad(userCredentials, locationType))
                                .toObservable()
                                .flatMap { appLoadResult -> buildAppLoadManager(appLoadResult) }
                                .flatMap { appLoadManager -> postProcessAppLoadManager(userCredentials, appLoadManager) }
                    }
    }

    /**
     * Calls setCurrentCarousel with the credentials, null and 0, adapted to an RxJava 1
     * Completable.
     */
    private fun updateCaches(credentials: UserCredentials): Completable {
        Timber.d("Updating the caches")
        return RxJavaInterop.toV1Completable(mCarouselDAO.setCurrentCarousel(credentials, null, 0))
    }

    /**
     * Reached through loadAppLoad, the argument is the same instance as mAppLoadManager, because
     * buildAppLoadManager returns the shared manager. Exceptions thrown here surface as errors of
     * the surrounding flatMap.
     */
    private fun postProcessAppLoadManager(userCredentials: UserCredentials, appLoadManager: AppLoadManager): Observable<AppLoadManager> {
        // gameData must be set. A null maintenanceModeActive counts as false, and true aborts the
        // chain with RxAppUnderMaintenanceError.
        val isMaintenanceModeActive = if (appLoadManager.gameData!!._appData.maintenanceModeActive != null)
            appLoadManager.gameData!!._appData.maintenanceModeActive
        else
            false
        if (isMaintenanceModeActive) {
            throw RxAppUnderMaintenanceError()
        }
        val cachedAppLoadManager = this.mAppLoadManager
        // When the two app IDs fall on different days, only the midnight event is sent, and both
        // the status reset and the rewarded-ads check are skipped.
        if (Utility.isDifferentDay(appLoadManager.oldAppId, appLoadManager.appId)) {
            AppRefreshEventBus.getInstance().dispatchEvent(AppRefreshEventBus.AppRefreshEvent(AppRefreshEventBus.AppRefreshEvent.RefreshType.MID_NITE_REFRESH))
            Timber.d("day changed for the appID so we don't do any postProcess!!!!")
        } else {
            AppRefreshEventBus.getInstance().dispatchEvent(AppRefreshEventBus.AppRefreshEvent(AppRefreshEventBus.AppRefreshEvent.RefreshType.HOURLY_REFRESH))
            // in every slot content path of the cached manager, actions with status 4 that come before
            // the last action with status 2 or 3 are set back to status 3
            for (s in cachedAppLoadManager.slotCPs!!) {
                val content = cachedAppLoadManager.mapContent!![s]
                val size = content!!._actions.size
                var lastPlayableIndex = -1
                // Only the last index with status 2 or 3 is kept. For example, statuses [4, 4, 2,
                // 4] give index 2, and the loop below turns them into [3, 3, 2, 4]. With no 2 or
                // 3, nothing changes.
                for (i in 0 until size) {
                    val action = content._actions[i]
                    if (action._status == 2 || action._status == 3) {
                        lastPlayableIndex = i
                    }
                }

                if (lastPlayableIndex >= 0) {
                    for (i in 0 until lastPlayableIndex) {
                        val action = content._actions[i]
                        if (action._status == 4) {
                            action._status = 3
                        }
                    }
                }
            }
            // Skipped when the v26 config, ads config or rewarded ads block is absent. A rewarded
            // path missing from mapContent is ignored too.
            val adsConfig = appLoadManager.v26Config?.adsConfig
            val rewardedAds = adsConfig?.rewardedAds
            if (rewardedAds != null) {
                val contentPathValue = rewardedAds.rewardedContentPath
                val content = appLoadManager.mapContent!![contentPathValue]
                // A rewarded content path that is already at status 3 sets the rewarded daily play
                // counter to Integer.MAX_VALUE. Nothing here resets it.
                if (content != null && content._status == 3) {
                    Timber.d("The rewarded videos Continous CP : %s is already completing, blocking the rewarded videos...", content._name)
                    mAppPref.setRewardedDailyPlayCounter(Integer.MAX_VALUE)
                }
            }
        }
        // Runs on both branches: forbidden sub-codes are saved first (an empty list when the
        // config or general section is missing), then caches are updated, and only then is the
        // manager emitted.
        return mAppDataDAO
                .saveSubCodes(appLoadManager.v26Config?._general?.forbiddenSubCodes ?: emptyList())
                .toV1Completable()
                .andThen(
                        Observable.just(appLoadManager)
                                .flatMapSingle { _appLoadManager -> updateCaches(userCredentials).toSingle { _appLoadManager } }
                )
    }

    /**
     * Builds the shared manager from a fetched result, or fails with one of the Rx error types.
     * Order matters: the app ID is stored, tournament defaults are saved, the manager is
     * initialised, and then the current action is synced against it.
     */
    private fun buildAppLoadManager(loaded: AppLoadResult?): Observable<AppLoadManager> {
        // Thrown outside the try, so a null result reaches the subscriber as
        // RxErrorWithAppLoadRequest without going through handleError.
        if (loaded == null) {
            throw RxErrorWithAppLoadRequest()
        }
        val appPref = this.mAppPref
        val manager = this.mAppLoadManager
        try {
            val now = System.currentTimeMillis()
            val appId = loaded._gameData?._appData?._appId
            // This throw happens inside the try, so the catch below logs it through handleError
            // and rethrows it wrapped in a new RxErrorWhileProcessingAppData.
            if (appId == null || appId.isEmpty())
                throw RxErrorWhileProcessingAppData(null)
            appPref.setSpAppId(loaded._gameData._appData._appId)
            // blockingAwait blocks the calling thread until the tournament defaults are saved, and
            // any error from it is handled by the catch below.
            mTournamentDao.saveDefaultValues(loaded._gameData._appData._v26_Config.slotTournamentDefaultValues).blockingAwait()
            manager.init(loaded)
            // Integer division truncates to whole seconds, so a build under one second is logged
            // as 0.
            val time = java.lang.Long.toString((System.currentTimeMillis() - now) / 1000)
            Timber.tag("AppLoadManager").d("appLoadManager built, time: %s s", time)
            ActionPathHelperImpl.syncCurrentAction(manager)
            return Observable.just(manager)

        } catch (e: Exception) {
            // Every exception in the build is reported through handleError and then surfaced as
            // RxErrorWhileProcessingAppData carrying the cause.
            ServiceUtils.handleError(appPref, "AppDataServiceImpl: Error parsing processAppLoad response to AppLoadResult", e)
            throw RxErrorWhileProcessingAppData(e)
        }

    }

    companion object {

        // Storage key: the content path name followed by the property's ordinal.
        private fun toContentPathKey(correctCpName: String?, cpProp: AppDataService.ContentPathProperties?): String {
            // A null name or property contributes an empty string. For example, path "home" and a
            // property with ordinal 2 give "home2", while a null path gives "2".
            return "${correctCpName ?: ""}${cpProp?.ordinal ?: ""}"
        }
    }

}
