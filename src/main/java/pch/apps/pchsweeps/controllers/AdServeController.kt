/*
 * Serves the ad for an ad action: it decides between an interstitial and a rewarded flow, resolves
 * which configured ad server and placement to use, and then either hands off to the AppLovin MAX
 * helpers, opens an AppNexus banner, completes the action, or dispatches an AD_LOAD_FAILED event
 * on AdHelperEventBus. Entry is through handleAction or beginAction. Each first runs the base
 * beginAction and then loadAdFlow, which records the action in currentAction so the asynchronous
 * AppNexus callback can read it later. The rewarded flow also checks daily decline and play limits
 * kept in AppPref, and may fall back to an interstitial. Once the ad is ready, it either posts a
 * game result or reads the token balance before the video is shown. Network and logging work runs
 * as Rx chains on the io scheduler, with results observed on the Android main thread.
 */
package pch.apps.pchsweeps.controllers

import android.os.Bundle
import android.text.TextUtils
import pch.apps.pchsweeps.controllers.base.ActionControllerImpl
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.eventbus.ads.AdEvent
import pch.apps.pchsweeps.eventbus.ads.AdHelperEventBus
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.game.GameService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdBaseData
import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.AppNexusParamsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdAttemptEventUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogRewardedVideoNotOfferedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AppNexusParamsResult
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AdConfiguration
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.app_load.RewardedAds
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.ui.MainActivity
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.RxUtils
import pch.apps.pchsweeps.utils.ad.AdAppLovinMAXInterstitialHelper
import pch.apps.pchsweeps.utils.ad.AdAppLovinMAXRewardedVideoHelper
import pch.apps.pchsweeps.utils.ad.AdHelper
import pch.apps.pchsweeps.utils.ktx.toV1Completable
import pch.apps.pchsweeps.utils.ktx.toV1Observable
import pch.apps.pchsweeps.utils.ktx.toV1Single
import rx.Observable
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Only mAdAppLovinMAXRewardedVideoHelper is a public property; every other collaborator is private
 * to this controller.
 */
class AdServeController(
        activity: ActivityHandler,
        appPref: AppPref,
        private val mAdHelper: AdHelper,
        private val mAdAppLovinMAXInterstitialHelper: AdAppLovinMAXInterstitialHelper,
        val mAdAppLovinMAXRewardedVideoHelper: AdAppLovinMAXRewardedVideoHelper,
        private val mSessionService: SessionService,
        private val mGameService: GameService,
        private val mTokenBankService: TokenBankService,
        private val mAppDataService: AppDataService,
        private val logAdAttemptEventUseCase: LogAdAttemptEventUseCase,
        private val logRewardedVideoNotOfferedUseCase: LogRewardedVideoNotOfferedUseCase,
        private val appNexusParamsUseCase: AppNexusParamsUseCase
) : ActionControllerImpl(activity, appPref), AppLoadManagerUtil {

    /**
     * Overwritten at the start of every loadAdFlow call. A late AppNexus callback therefore reads
     * the screen orientation of the most recently started action, not necessarily the one that
     * launched it.
     */
    private var currentAction: Action? = null

    companion object {
        const val logTag = "AdServeController"

        /**
         * Maps an ad type to the server name and placement id that the config gives for it,
         * replacing null values with "". FIRST_UNDEFINED is turned into a concrete type, so later
         * events never carry it. For example, FIRST_UNDEFINED with isInterstitial false yields
         * rewardedPrimaryAdserver, rewardedPrimaryAdserverPlacementId and PRIMARY_REWARDED. NONE
         * falls to the else branch and resolves like PRIMARY_INTERSTITIAL.
         */
        private fun resolveAdServerType(adType: AdType, isInterstitial: Boolean, configuration: AdConfiguration):
                AdServerType =
                when (adType) {
                    AdType.FIRST_UNDEFINED -> {
                        if (isInterstitial) {
                            AdServerType(configuration.primaryAdserver ?: "",
                                    configuration.primaryAdserverPlacementId ?: "",
                                    AdType.PRIMARY_INTERSTITIAL)
                        } else {
                            AdServerType(configuration.rewardedPrimaryAdserver ?: "",
                                    configuration.rewardedPrimaryAdserverPlacementId ?: "",
                                    AdType.PRIMARY_REWARDED)
                        }
                    }

                    // An explicit type ignores isInterstitial, so a rewarded type asked for from
                    // the interstitial path still reads the rewarded server fields.
                    AdType.PRIMARY_INTERSTITIAL -> {
                        AdServerType(configuration.primaryAdserver ?: "",
                                configuration.primaryAdserverPlacementId ?: "",
                                adType)
                    }
                    AdType.SECONDARY_INTERSTITIAL -> {
                        AdServerType(configuration.secondaryAdserver ?: "",
                                configuration.secondaryAdserverPlacementId ?: "",
                                adType)
                    }
                    AdType.PRIMARY_REWARDED -> {
                        AdServerType(configuration.rewardedPrimaryAdserver ?: "",
                                configuration.rewardedPrimaryAdserverPlacementId ?: "",
                                adType)
                    }
                    AdType.SECONDARY_REWARDED -> {
                        AdServerType(configuration.rewardedSecondaryAdserver ?: "",
                                configuration.rewardedSecondaryAdserverPlacementId ?: "",
                                adType)
                    }
                    else -> AdServerType(configuration.primaryAdserver ?: "", configuration.primaryAdserverPlacementId
                            ?: "", AdType.PRIMARY_INTERSTITIAL)
                }

        /**
         * Reports an AppNexus load failure when Liquid/AppServices did not provide the needed data.
         */
        fun reportAdLoadFailure(serverType: AdServerType, name: String, pres: Presenter<*>) {
            val adEventBuilder = AdEvent.Builder()
            // The server name is fixed to "AppNexus" whatever serverType.server holds. The !! on
            // the current path throws if the presenter has no path.
            adEventBuilder.setRequest(
                    true,
                    serverType.adType,
                    "AppNexus",
                    serverType.placementId,
                    name,
                    pres.getCurrentPath()!!
            )
            adEventBuilder.setActionType(AdEvent.AdActionType.AD_LOAD_FAILED)
            adEventBuilder.message =
                    "Liquid/AppServices failed to provided necessary data"
            val event = adEventBuilder.build()
            // Unlike the other failure events in this class, this one is dispatched with the
            // "MainActivity" tag.
            AdHelperEventBus.getInstance().dispatchEvent(event, "MainActivity")
        }
    }

    /**
     * Reads the requested ad type from the bundle's "AD_TYPE" entry, defaulting to FIRST_UNDEFINED
     * when it is absent. It calls super.beginAction rather than this class's override, so
     * loadAdFlow runs once, not twice.
     */
    override fun handleAction(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager, data: Bundle) {
        super.beginAction(action, appLoadManager, presenter)
        loadAdFlow(action, presenter, appLoadManager,
                data.getSerializable("AD_TYPE") as AdType? ?: AdType.FIRST_UNDEFINED)
    }

    /**
     * Starting through beginAction never carries a requested ad type, so the configuration alone
     * picks the flow.
     */
    override fun beginAction(action: Action, appLoadManager: AppLoadManager, presenter: Presenter<*>) {
        super.beginAction(action, appLoadManager, presenter)
        loadAdFlow(action, presenter, appLoadManager, AdType.FIRST_UNDEFINED)
    }

    private fun loadAdFlow(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager, adType: AdType) {

        currentAction = action

        // This !! and the AdConfiguration build below sit outside the try block. A null v26Config
        // therefore throws to the caller instead of completing the action.
        val rewardedVideoConfig = appLoadManager.v26Config!!.adsConfig.rewardedAds

        val adConfig = AdConfiguration.Builder().apply {
            set(action, mAppDataService.isReady())
        }.build()


        // Falls back to 2 and 5 when the config values are missing. The same values are handed to
        // both helpers before either flow can start.
        val adLoaderDisplayTime = appLoadManager.v26Config?.adsConfig?.general?.adLoaderDisplayTime?.toInt()
                ?: 2
        val appLovinMaxTimeout = appLoadManager.v26Config?.adsConfig?.general?.appLovinMAXTimeout ?: 5
        mAdAppLovinMAXInterstitialHelper.setDimensions(adLoaderDisplayTime, appLovinMaxTimeout)
        mAdAppLovinMAXRewardedVideoHelper.setDimensions(appLoadManager.v26Config?.adsConfig?.general?.adLoaderDisplayTime?.toInt()
                ?: 2, appLoadManager.v26Config?.adsConfig?.general?.appLovinMAXTimeout
                ?: 5)

        try {
            // With ads disabled (the QA screen's ads toggle), no ad is served and the action
            // completes immediately.
            if (!appPref.isAdsDisabled()) {

                // && binds tighter than ||, so the interstitial path is taken when both rewarded
                // servers are empty, or when an interstitial type or NONE was requested. For
                // example, SECONDARY_INTERSTITIAL always goes here, while FIRST_UNDEFINED with a
                // non-empty rewardedPrimaryAdserver goes to the rewarded path.
                if (TextUtils.isEmpty(adConfig.rewardedPrimaryAdserver) &&
                        TextUtils.isEmpty(adConfig.rewardedSecondaryAdserver)
                        || (adType != AdType.FIRST_UNDEFINED &&
                                        adType != AdType.PRIMARY_REWARDED &&
                                        adType != AdType.SECONDARY_REWARDED)) {
                    executeInterstitialAd(adConfig, action._name, presenter, adType)
                } else {
                    executeRewardedAd(action, adConfig, presenter, adType, rewardedVideoConfig)
                }
            } else {
                completeAction(presenter)
            }
        } catch (ex: Exception) {
            // Only exceptions thrown synchronously while starting a flow land here, such as the !!
            // checks inside the execute methods. Errors inside Rx subscriptions are handled by
            // their own error callbacks.
            Timber.e(ex, "AdServeController Error: ")
            completeAction(presenter)
        }
    }


    /**
     * Ends the action without an ad. The progress indicator is hidden only when the activity can
     * be viewed as a controller activity, and the presenter is then moved to index 3.
     */
    private fun completeAction(presenter: Presenter<*>) {

        (activityHandler.asControllerActivity())?.hideProgress()
        presenter.navigateToIndex(3)
    }

    private fun executeInterstitialAd(config: AdConfiguration, actionName: String, presenter: Presenter<*>, adType: AdType) {

        Timber.d("executeInterstitialAd adType $adType")
        // isInterstitial is true here, so FIRST_UNDEFINED resolves to the primary interstitial
        // server.
        val adServer = resolveAdServerType(adType, true, config)
        val modifiedServerName = adServer.server

        when {
            // The comparison ignores case, and both "AppLovinMAX" and "MoPub" are served through
            // the AppLovin MAX interstitial helper. The placement passed on is the presenter's
            // current path, not the configured placement id.
            modifiedServerName.equals("AppLovinMAX", true) ||
                    modifiedServerName.equals("MoPub", true) -> {
                val placement = presenter.getCurrentPath()!!

                // The app-load config is fetched only to log the MAX ad unit. An error maps to "",
                // so the attempt is still logged and the interstitial is still shown. The error
                // callback passed to subscribe is empty.
                val subscription = getAppLoadManagerObservable(mSessionService, mAppDataService, false, false,
                        currentContentPath = presenter.getCurrentPath())
                        .toV1Observable()
                        .map { it.v26Config?.adsConfig?.interstitialAds?.maxAdUnit ?: "" }
                        .onErrorReturn { "" }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ adUnit ->
                            trackAdAttempt("AppLovinMAX", adUnit, actionName,
                                    true, placement)
                            mAdAppLovinMAXInterstitialHelper.showInterstitial2(placement,
                                    actionName,
                                    adServer.adType)
                        }, { })
                RxUtils.bindSubscription(presenter, subscription)

            }
            // Reached only for servers other than AppLovinMAX and MoPub, when their placement id
            // is non-empty.
            adServer.placementId.isNotEmpty() -> {

                fun reportLoadFailure() {
                    reportAdLoadFailure(adServer, actionName, presenter)
                }


                when {
                    modifiedServerName.equals("AppNexus", true) -> {

                        (activityHandler.activity as MainActivity).showProgress()
                        val obsAppNexusParams = appNexusParamsUseCase
                                .getAppNexusParams(presenter.getCurrentPath())
                                .toObservable()

                        // zip emits a single Triple only after all three sources (the AppNexus
                        // params, the connection flag and the app-load config) have each emitted.
                        // If any of them fails, onError runs instead.
                        val observable = Observable
                                .zip(obsAppNexusParams.toV1Observable(),
                                        mSessionService.isConnected.toObservable(),
                                        getAppLoadManagerObservable(mSessionService, mAppDataService, false, false,
                                                currentContentPath = presenter.getCurrentPath()).toV1Observable()
                                ) { appNexusResult: AppNexusParamsResult, isSlotsUser: Boolean,
                                    appLoadResult: AppLoadManager ->
                                    Triple(
                                            appNexusResult,
                                            isSlotsUser,
                                            appLoadResult
                                    )
                                }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())

                        // Without a configured render timeout, 5 is used. A result whose success
                        // is false is logged and reported as a load failure, and no banner is
                        // opened.
                        val onNext = { (appNexusResult, isSlotsUser, appLoadResult): Triple<AppNexusParamsResult,
                                Boolean, AppLoadManager> ->
                            val renderTimeout =
                                appLoadResult.v26Config?.adsConfig?.general?.appNexusRenderTimeout ?: 5
                            if (appNexusResult.success) {
                                trackAdAttempt("AppNexus", adServer.placementId,
                                        actionName, true, presenter.getCurrentPath()!!)
                                // The banner is given both the placement id and the current path,
                                // together with user details from AppPref and the slots flag from
                                // the zip.
                                mAdHelper.openAppNexusBanner(appNexusResult,
                                        adServer.placementId,
                                        currentAction?.screenOrientation,
                                        appPref.getLaunchCount(),
                                        appPref.getUserTitle(),
                                        presenter.getCurrentPath()!!,
                                        actionName,
                                        appPref.getUserLastName(),
                                        adServer.adType,
                                        isSlotsUser,
                                        renderTimeout
                                )
                            } else {
                                Timber.e("AppNexus Getting Params Failed! Response: " +
                                        "$appNexusResult")
                                reportLoadFailure()
                            }
                        }

                        // Any error from the three zipped sources is reported as the same AppNexus
                        // load failure as an unsuccessful params result.
                        fun onError(throwable: Throwable) {
                                Timber.e(throwable, "Error on GetAppNexusParamsUseCase: ")
                                reportLoadFailure()
                        }

                        // The subscription is passed to RxUtils.bindSubscription together with the
                        // presenter.
                        val subscription = observable.subscribe(onNext, ::onError)
                        RxUtils.bindSubscription(presenter, subscription)

                    }

                    else -> {
                        // Any server name other than AppNexus that has a placement id cannot be
                        // served, so the action is completed.
                        Timber.w("Invalid server name, marking the action as completed!")
                        completeAction(presenter)
                    }
                }
            }
            else -> {
                // With no placement id, the controller dispatches a failure event, and the
                // listener on AdHelperEventBus decides whether to fail over.
                Timber.d("No placement id for %s, will continue with the waterfall..",
                        modifiedServerName)

                // no placement id: emit a load failure carrying the fail-over setting
                val currentPath = presenter.getCurrentPath()!!
                // The !! throws if the config has no failover flag. Because this code runs
                // synchronously from loadAdFlow, the catch there completes the action.
                val failOverToInterstitialIfNoCache = config.failOverToInterstitialIfNoCache!!
                val adEventBuilder = AdEvent.Builder()
                // The first argument is false here, where reportAdLoadFailure passes true. The
                // placement id is sent empty because none is configured.
                adEventBuilder.setRequest(
                        false,
                        adServer.adType,
                        adServer.server,
                        "",
                        actionName,
                        currentPath
                )
                adEventBuilder.setActionType(AdEvent.AdActionType.AD_LOAD_FAILED)
                adEventBuilder.message = "Rewarded ad tokens failed"
                adEventBuilder.failOverToInterstitial = failOverToInterstitialIfNoCache
                val event = adEventBuilder.build()
                AdHelperEventBus.getInstance().dispatchEvent(event, "AdServeController")

            }
        }
    }

    /**
     * Errors are logged and swallowed by onErrorComplete returning true, so the returned
     * Subscription always finishes without an error signal reaching the presenter.
     */
    private fun logRewardedVideoNotOffered(contentPath: String, reason: String, placementId: String,
                                           adProvider: AdLogService.AdProvider): Subscription {

        return logRewardedVideoNotOfferedUseCase.track(contentPath, reason, placementId,
                adProvider, AdLogService.AdType.REWARDED)
                .toV1Completable()
                .onErrorComplete {
                    Timber.e(it, "error trying to log Rewarded Video Not Offered")
                    true
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }

    /**
     * The provider match is exact and case sensitive: only "AppNexus" maps to APP_NEXUS, and any
     * other string, including "MoPub", is logged as APP_LOVIN_MAX. Null path and name become "".
     * The subscription is not kept, and failures are only logged.
     */
    fun trackAdAttempt(provider: String, adUnit: String, actionName: String?,
                       isInterstitialAd: Boolean, contentPath: String?) {
        val adBaseData = AdBaseData(
                if (isInterstitialAd) AdLogService.AdType.INTERSTITIAL else AdLogService.AdType.REWARDED,
                if (provider == "AppNexus") AdLogService.AdProvider.APP_NEXUS else AdLogService.AdProvider.APP_LOVIN_MAX,
                adUnit)
        logAdAttemptEventUseCase.logAdAttempt(adBaseData, contentPath ?: "", actionName ?: "")
                .toV1Completable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete {
                    Timber.e(it, "error trying to log ad attempt")
                    true
                }
                .subscribe()
    }

    private fun executeRewardedAd(action: Action, adConfig: AdConfiguration, presenter: Presenter<*>,
                                  adType: AdType, rewardedAds: RewardedAds) {

        // isInterstitial is false, so FIRST_UNDEFINED resolves to the primary rewarded server.
        val adServerType = resolveAdServerType(adType, false, adConfig)
        val modifiedServerName = adServerType.server

        when {
            // Only AppLovinMAX and MoPub, ignoring case, can serve rewarded ads. Every other
            // server name completes the action.
            modifiedServerName.equals("AppLovinMAX", true) ||
                    modifiedServerName.equals("MoPub", true) -> {
                // A null flag counts as false. The bonus ad skips the daily limit checks and loads
                // the rewarded ad directly. The !! on failOverToInterstitialIfNoCache throws if it
                // is unset, and the catch in loadAdFlow then completes the action.
                if ((action.rewardedCalvaRaBonusAd) != null && action.rewardedCalvaRaBonusAd!!) {
                    Timber.d("AppLovinMAX - Grand Prize Bonus rewarded ad!!")

                    // This resolves the same inputs as adServerType above, so it yields the same
                    // server, placement and type.
                    val rewardedCalvaRaBonusAdServerType = resolveAdServerType(adType, false, adConfig)

                    trackAdAttempt(rewardedCalvaRaBonusAdServerType.server, rewardedCalvaRaBonusAdServerType
                            .placementId, action._name!!, false, presenter.getCurrentPath()!!)
                        mAdAppLovinMAXRewardedVideoHelper.loadRewardedAd(action._name!!,
                                presenter.getCurrentPath()!!, rewardedCalvaRaBonusAdServerType.adType,
                                adConfig.failOverToInterstitialIfNoCache!!)
                } else {
                    Timber.d("AppLovinMAX - Normal rewarded ad!!")

                    val adLovinServerType = resolveAdServerType(adType, false, adConfig)

                    val actionName = action._name
                    // A limit of -1 disables that check. For example, with dailyIncentDeclineLimit
                    // 3 and a streak count of 3, overDeclineLimit is true. With dailyPlayLimit -1,
                    // overWatchLimit is always false.
                    val overDeclineLimit = (rewardedAds.dailyIncentDeclineLimit != -1
                            && appPref.getStreakCount() >= rewardedAds.dailyIncentDeclineLimit)
                    val overWatchLimit = (rewardedAds.dailyPlayLimit != -1
                            && appPref.getClickCount() >= rewardedAds.dailyPlayLimit)

                    if (overDeclineLimit || overWatchLimit) {
                        // fall back to an interstitial only when the config allows it for the exceeded limit
                        val failOverToIntOnOverDeclineLimit = adConfig.failOverToInterstitialIfOverDeclineLimit
                                ?: false
                        val failOverToIntOnOverWatchLimit = adConfig.failOverToInterstitialIfOverPlayLimitExceeded
                                ?: false

                        // The decline limit is checked first. If both limits are exceeded but only
                        // the watch-limit failover is enabled, the second branch still serves the
                        // primary interstitial. If neither failover is enabled, the action
                        // completes.
                        if (overDeclineLimit && failOverToIntOnOverDeclineLimit) {
                            executeInterstitialAd(adConfig, actionName, presenter, AdType.PRIMARY_INTERSTITIAL)
                        } else if (overWatchLimit && failOverToIntOnOverWatchLimit) {
                            executeInterstitialAd(adConfig, actionName, presenter, AdType.PRIMARY_INTERSTITIAL)
                        } else {
                            completeAction(presenter)
                        }

                        // Each exceeded limit is logged separately after the fallback has started,
                        // so exceeding both writes two not-offered records.
                        if (overWatchLimit) {
                            RxUtils.bindSubscription(presenter, logRewardedVideoNotOffered(presenter.getCurrentPath()!!,
                                    "OverWatchLimit", adLovinServerType.placementId,
                                    AdLogService.AdProvider.APP_LOVIN_MAX))
                        }

                        if (overDeclineLimit) {
                            RxUtils.bindSubscription(presenter, logRewardedVideoNotOffered(presenter.getCurrentPath()!!,
                                    "OverDeclineLimit", adLovinServerType.placementId,
                                    AdLogService.AdProvider.APP_LOVIN_MAX))
                        }

                    } else {
                        // The helper invokes the callback with the ad unit and a nullable token
                        // count. What the callback does depends on whether the action was already
                        // rewarded.
                        mAdAppLovinMAXRewardedVideoHelper.requestRewardedAd(actionName,
                                adLovinServerType.adType, adConfig.failOverToInterstitialIfNoCache!!,
                                rewardedAds.rewardArticle,
                                rewardedAds.tokens.toString(),
                                appPref.getUserFirstName(),
                                presenter.getCurrentPath()!!,
                                callback = { adUnit: String, tokens: Int? ->
                                    fun reportRewardFailure(throwable: Throwable) {
                                        val adEventBuilder = AdEvent.Builder()
                                        adEventBuilder.setRequest(
                                                false,
                                                adLovinServerType.adType,
                                                adLovinServerType.server,
                                                adUnit,
                                                actionName,
                                                presenter.getCurrentPath() ?: ""
                                        )
                                        adEventBuilder.setActionType(AdEvent.AdActionType.AD_LOAD_FAILED)
                                        adEventBuilder.message = "Rewarded ad tokens failed"
                                        adEventBuilder.failOverToInterstitial =
                                                adConfig.failOverToInterstitialIfNoCache ?: false
                                        AdHelperEventBus.getInstance().dispatchEvent(adEventBuilder.build(),
                                                "AdServeController")
                                    }

                                    if (!action.isRewarded) {
                                        val contentPath = presenter.getCurrentPath()
                                        val userCredentials = mSessionService
                                                .getCredentials(SessionService.CredentialsType.EMH)
                                        val cbl = getCentralBusinessLocation(mSessionService, contentPath)
                                                .toV1Single()
                                        val obs = Single.zip(userCredentials, cbl) { userCredentials: UserCredentials,
                                                                                   cbl: BaseLogService
                                        .CentralBusinessLocationType -> Pair(userCredentials, cbl) }
                                                .flatMap {
                                                    mGameService.postGameResult(tokens.toString(), "1", it.first,
                                                            it.second).first().toSingle()
                                                }
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .toObservable()
                                        RxUtils.subscribe(presenter, obs, {
                                            RewardTokensHandler(this, adLovinServerType, action, presenter, adConfig,
                                                    tokens.toString()).call(it)
                                        }, ::reportRewardFailure)
                                    } else {
                                        // An action that was already rewarded posts no game
                                        // result. It only reads the token balance and shows the
                                        // video with the all-time earned count.
                                        Timber.d("Ad was already rewarded, showing the rewarded video but not granting more tokens")

                                        val userCredentials = mSessionService
                                                .getCredentials(SessionService.CredentialsType.EMH)
                                                .toObservable()

                                        // Any failure in the credentials, the location or the
                                        // balance request goes to reportRewardFailure, so the
                                        // video is then not shown from this path.
                                        val tokenBalanceObs = Observable.zip(userCredentials,
                                                getCentralBusinessLocation(mSessionService,
                                                        presenter.getCurrentPath()).toV1Single().toObservable()
                                        ) { userCredentials: UserCredentials, cbl: BaseLogService
                                        .CentralBusinessLocationType ->
                                            Pair(userCredentials, cbl)
                                        }.flatMap { pair ->
                                            mTokenBankService.getTokenBalance(pair.first, pair.second)
                                        }
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())

                                        RxUtils.subscribe(presenter, tokenBalanceObs, {
                                            mAdAppLovinMAXRewardedVideoHelper.showRewardedAd(it.earned_alltime)
                                        }, ::reportRewardFailure)
                                    }
                                }
                        )
                    }
                }
            } else -> {
                // This branch covers every rewarded server name other than AppLovinMAX and MoPub.
                Timber.w("Invalid server name, marking the action as completed!")
                completeAction(presenter)
            }
        }

    }

    /**
     * Holds the result of resolveAdServerType. Server and placement are "" when the config lacks
     * them, and adType is always a concrete type, never FIRST_UNDEFINED.
     */
    class AdServerType(val server: String, val placementId: String, val adType: AdType)

    /**
     * isRewarded is true only for PRIMARY_REWARDED and SECONDARY_REWARDED. In this controller,
     * NONE is served like the primary interstitial.
     */
    enum class AdType(val value: Int, val isRewarded: Boolean) {
        FIRST_UNDEFINED(0, false),
        PRIMARY_REWARDED(1, true),
        SECONDARY_REWARDED(2, true),
        PRIMARY_INTERSTITIAL(3, false),
        SECONDARY_INTERSTITIAL(4, false),
        NONE(5, false);

        companion object

    }
}
