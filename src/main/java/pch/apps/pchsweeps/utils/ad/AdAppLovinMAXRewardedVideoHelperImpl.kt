/*
 * Manages one AppLovin MAX rewarded ad unit: a preload check decides which unit to cache, and the
 * ad is loaded and kept loaded again after each hide or display failure. A request then shows the
 * ad at once, shows a confirmation popup first, or waits a set number of seconds for the ad to
 * become ready. Results go out as AdEvent objects on AdHelperEventBus, and each step is tracked
 * through log use cases on the io scheduler, with their errors logged and dropped. The calls share
 * mutable state (rewardedAd, adData, adEventBuilder, timings), so setUnitId must create the ad and
 * setDimensions should set the timeouts before any request; clean tears it all down.
 */
package pch.apps.pchsweeps.utils.ad

import android.os.Handler
import android.os.Looper

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.pow

import pch.apps.pchsweeps.controllers.AdServeController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.eventbus.ads.AdEvent
import pch.apps.pchsweeps.eventbus.ads.AdHelperEventBus
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.IncrementDailyPlayCounterUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.IncrementDeclineCounterUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdDismissedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdDisplayedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdEngageUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdStartUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogRewardedModalAcceptUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogRewardedModalDeclineUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogRewardedModalServeUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogRewardedVideoNotOfferedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.ReStartDeclineCounterUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.RetryAdCacheUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.RewardedAdsPreloadCheckUseCase
import pch.apps.pchsweeps.utils.PCHAppProgressDialog
import pch.apps.pchsweeps.utils.ad.model.AdData

import timber.log.Timber

/**
 * Acts as both the helper and the MAX listener: setUnitId registers this instance on the ad, so
 * MAX callbacks arrive here and update the same fields the request methods read.
 */
class AdAppLovinMAXRewardedVideoHelperImpl(
    private val activityHandler: ActivityHandler,
    private val pchAppProgressDialog: PCHAppProgressDialog,
    private val retryAdCacheUseCase: RetryAdCacheUseCase,
    private val reStartDeclineCounterUseCase: ReStartDeclineCounterUseCase,
    private val incrementDailyPlayCounterUseCase: IncrementDailyPlayCounterUseCase,
    private val incrementDeclineCounterUseCase: IncrementDeclineCounterUseCase,
    private val rewardedAdsPreloadCheckUseCase: RewardedAdsPreloadCheckUseCase,
    private val logAdStartUseCase: LogAdStartUseCase,
    private val logAdDismissedUseCase: LogAdDismissedUseCase,
    private val logAdEngageUseCase: LogAdEngageUseCase,
    private val logAdDisplayedUseCase: LogAdDisplayedUseCase,
    private val logRewardedModalAcceptUseCase: LogRewardedModalAcceptUseCase,
    private val logRewardedModalDeclineUseCase: LogRewardedModalDeclineUseCase,
    private val logRewardedModalServeUseCase: LogRewardedModalServeUseCase,
    private val logRewardedVideoNotOfferedUseCase: LogRewardedVideoNotOfferedUseCase
) : AdAppLovinMAXRewardedVideoHelper, MaxRewardedAdListener {

    /**
     * Set only from the preload check's first placement id, and reset to null by clean; while
     * null, logs receive "" and the event builder receives "Not Set".
     */
    private var adUnitId: String? = null
    /**
     * Holds the epoch millis when loadAd ran until onAdLoaded replaces it with the load duration
     * in seconds, which showAd then logs.
     */
    private var loadStartTime: Double? = null
    /**
     * Same scheme as loadStartTime: epoch millis at onAdDisplayed, then seconds on screen after
     * onAdHidden.
     */
    private var shownTime: Double? = null
    private var rewardedAd: MaxRewardedAd? = null
    /**
     * Built by loadRewardedAd and requestRewardedAd with isInterstitial false; while it is null,
     * no tracking call in this class runs and createEventBuilder returns null.
     */
    private var adData: AdData? = null
    /**
     * showRewardedAd does not rebuild this; it reuses the builder from the last load or request
     * call. While it is null, no AdEvent is dispatched and reportAdFailure does nothing at all.
     */
    private var adEventBuilder: AdEvent.Builder? = null
    /**
     * Captured with revenue in onAdLoaded and passed to the ad-start log in showAd.
     */
    private var networkName: String? = null
    private var revenue: Double? = null
    /**
     * Both timeouts are in seconds and stay 0 until setDimensions runs; with 0, the waits are
     * posted with no delay.
     */
    private var waitTimeoutSeconds: Int = 0
    private var progressTimeoutSeconds: Int = 0

    /**
     * One popup per requestRewardedAd call; it is dismissed and dropped on a failed popup timeout
     * and in clean.
     */
    private var rewardedPopUp: RewardedVideoPopUp? = null

    @Suppress("PrivatePropertyName")
    private val TAG: String = AdAppLovinMAXRewardedVideoHelperImpl::class.java.simpleName

    /**
     * Only the load retries are posted here, so clean can cancel every pending retry with
     * removeCallbacksAndMessages(null).
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * clear() disposes the pending log, counter and retry subscriptions but leaves the container
     * usable for later calls.
     */
    private val disposables = CompositeDisposable()

    //Timeout tasks
    private val timeoutHandler = Handler(Looper.getMainLooper())
    /**
     * The two waits use separate handlers and runnables so each can be cancelled alone:
     * timeoutTask leads to showAd, rewardedTimeoutTask leads to showPopUp.
     */
    private val timeoutTask = Runnable { handleAdTimeout() }
    private val rewardedTimeoutHandler = Handler(Looper.getMainLooper())
    private val rewardedTimeoutTask = Runnable { handleAdTimeout(true) }

    /**
     * Values are stored as seconds and multiplied by 1000 where the dialog and the timeouts use
     * them.
     */
    override fun setDimensions(progressTimeoutSeconds: Int, waitTimeoutSeconds: Int) {
        this.progressTimeoutSeconds = progressTimeoutSeconds
        this.waitTimeoutSeconds = waitTimeoutSeconds
    }

    /**
     * The flag is only passed to the decline-counter reset; this class does not keep it.
     */
    override fun setSoundEnabled(soundEnabled: Boolean) {

        disposables.add(
            reStartDeclineCounterUseCase.resetDeclineCounter(soundEnabled).subscribe()
        )
    }

    /**
     * The check gets the requested id plus the current one, or "" if there is none. Only when it
     * answers shouldCache does the first placement id replace adUnitId and a new MaxRewardedAd get
     * created from the current activity. If it answers no, the existing ad and unit stay as they
     * were.
     */
    override fun setUnitId(unitId: String?) {

        val cachingSub = rewardedAdsPreloadCheckUseCase.check(
            unitId,
            listOf(adUnitId ?: "")
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it.shouldCache) {
                        adUnitId = it.placementIdList[0]

                        Timber.d("AppLovin MAX Rewarded - Pre-loading single ad unit id: $adUnitId")
                        val rewardedVideoAdUnitId = adUnitId!!

                        // An empty id leaves rewardedAd untouched, so later requests behave as if
                        // nothing was preloaded, unless an earlier ad exists.
                        if (rewardedVideoAdUnitId.isNotEmpty()) {
                            rewardedAd = MaxRewardedAd.getInstance(
                                rewardedVideoAdUnitId,
                                activityHandler.activity
                            )
                            rewardedAd?.setListener(this)
                            // The listener must be set before loading so that onAdLoaded and
                            // onAdLoadFailed reach this instance.
                            loadAd()
                        } else {
                            Timber.e("Empty AdUnit when trying to precache Rewarded Video")
                        }
                    }
                },
                {
                    Timber.e(it, "Error checking Rewarded Video preload")
                }
            )

        disposables.add(cachingSub)

    }

    /**
     * The listener is removed before destroy so that no callback runs on a destroyed ad. Resetting
     * adUnitId means the next setUnitId check receives "" as the current id. adData and
     * adEventBuilder are kept.
     */
    override fun clean() {
        rewardedAd?.setListener(null)
        rewardedAd?.destroy()
        rewardedAd = null

        rewardedPopUp?.dismiss()

        rewardedPopUp = null

        mainHandler.removeCallbacksAndMessages(null)
        timeoutHandler.removeCallbacks(timeoutTask)
        rewardedTimeoutHandler.removeCallbacks(rewardedTimeoutTask)

        disposables.clear()

        adUnitId = null
    }

    /**
     * The progress dialog gets the timeout in milliseconds, so 5 seconds becomes 5000. The tokens
     * go into the existing builder's extraInfo. A ready ad is shown at once; otherwise
     * handleAdTimeout decides after waitTimeoutSeconds.
     */
    override fun showRewardedAd(allTimeTokens: String) {
        val progressTimeout = progressTimeoutSeconds * 1000L
        pchAppProgressDialog.setProgress(progressTimeout)

        rewardedAd?.let {
            adEventBuilder?.extraInfo = allTimeTokens

            if (it.isReady) {
                showAd()
            } else {
                Timber.tag(TAG).d("AppLovinMAX: Ad Cached but waiting for timeout")
                scheduleTimeout(waitTimeoutSeconds)
            }

        } ?: run {
            Timber.tag(TAG).e("AppLovinMAX preLoad() must be called at least once before showRewardedVideo(...)")
            reportAdFailure("No AdUnit Preloaded")
        }
    }


    /**
     * Replaces adData and the event builder before checking the ad, so that every log and event
     * from this show carries this action and path. The builder is flagged and keeps
     * failOverToInterstitial for whoever receives the events.
     */
    override fun loadRewardedAd(
        actionName: String,
        contentPath: String,
        adType: AdServeController.AdType,
        failOverToInterstitial: Boolean
    ) {
        val progressTimeout = progressTimeoutSeconds * 1000L
        pchAppProgressDialog.setProgress(progressTimeout)

        adData = AdData(actionName, contentPath, adType, false)
        adEventBuilder = createEventBuilder()?.apply {
            flag = true
            this.failOverToInterstitial = failOverToInterstitial
        }

        rewardedAd?.let {
            if (it.isReady) {
                showAd()
            } else {
                Timber.tag(TAG).d("AppLovinMAX: Ad Cached but waiting for timeout")
                scheduleTimeout(waitTimeoutSeconds)
            }

        } ?: run {
            Timber.tag(TAG)
                .e("AppLovinMAX preLoad() must be called at least once before showDoublerRewardedVideo(...)")
            reportAdFailure("No AdUnit Preloaded")
        }
    }

    /**
     * Does not show the ad itself. It prepares a popup whose confirm path hands the unit id and
     * rewardAmount to onTokensGranted, and whose cancel path reports a rejection. The popup
     * appears now if the ad is ready, or after the popup timeout if the ad became ready by then.
     */
    override fun requestRewardedAd(
        actionName: String,
        adType: AdServeController.AdType,
        failOverToInterstitial: Boolean,
        rewardAmount: Int,
        tokens: String,
        userName: String,
        contentPath: String,
        onTokensGranted: (String, Int) -> Unit
    ) {

        val progressTimeout = progressTimeoutSeconds * 1000L
        pchAppProgressDialog.setProgress(progressTimeout)

        adData = AdData(actionName, contentPath, adType, false)
        adEventBuilder = createEventBuilder()?.apply {
            this.tokens = tokens
            this.failOverToInterstitial = failOverToInterstitial
        }

        rewardedAd?.let { _ ->
            val popUp = RewardedVideoPopUp(activityHandler.activity, tokens, userName).also {

                val callback = object : RewardedVideoPopUp.OptionCallback {

                    // Confirming counts a daily play, logs the accept and passes the current
                    // adUnitId and the requested rewardAmount to the caller.
                    override fun onConfirm() {

                        disposables.add(
                            incrementDailyPlayCounterUseCase.incrementPlayCounter().subscribe()
                        )

                        adData?.let { data ->

                            disposables.add(
                                logRewardedModalAcceptUseCase.track(
                                    data.contentPath,
                                    adUnitId ?: "",
                                    AdLogService.AdProvider.APP_LOVIN_MAX,
                                    AdLogService.AdType.REWARDED
                                ).onErrorComplete {
                                    Timber.e(it, "Error trying to log Ad Shown")
                                    true
                                }.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe()
                            )
                        }

                        onTokensGranted(adUnitId!!, rewardAmount)
                    }

                    // Cancelling counts a decline, dispatches AD_REJECTED_BY_USER on the shared
                    // builder, closes the popup and logs the decline.
                    override fun cancel() {

                        disposables.add(
                            incrementDeclineCounterUseCase.incrementDeclineCounter().subscribe()
                        )

                        adEventBuilder?.run {
                            setActionType(AdEvent.AdActionType.AD_REJECTED_BY_USER)
                            AdHelperEventBus.getInstance()
                                .dispatchEvent(build(), TAG)
                        }

                        it.dismiss()


                        adData?.let { data ->

                            disposables.add(
                                logRewardedModalDeclineUseCase.track(
                                    data.contentPath,
                                    adUnitId ?: "",
                                    AdLogService.AdProvider.APP_LOVIN_MAX,
                                    AdLogService.AdType.REWARDED
                                ).onErrorComplete {
                                    Timber.e(it, "Error trying to log Ad Shown")
                                    true
                                }.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe()
                            )

                        }

                    }
                }

                it.callback = callback
            }

            rewardedPopUp = popUp

            // Still inside the let on rewardedAd, so the value here is the one just checked for
            // null.
            if (rewardedAd!!.isReady) {
                Timber.tag(TAG)
                    .d("AppLovinMAX Rewarded video seems to be in cache and ready... proceeding to showing the popup")
                showPopUp()
            } else {
                Timber.tag(TAG).d("AppLovinMAX: Ad Cached but waiting for timeout")
                // Uses the popup variant so that the timeout leads to showPopUp rather than
                // showAd.
                scheduleTimeout(waitTimeoutSeconds, true)
            }

        } ?: run {
            Timber.tag(TAG)
                .e("AppLovinMAX preLoad() must be called at least once before preShowRewardedVideo(...)")
            reportAdFailure("No AdUnit Preloaded")
        }

    }

    /**
     * Reached when no ad is preloaded, when a wait times out, or when display fails. It cancels
     * only the plain timeout, closes the progress dialog and sends AD_LOAD_FAILED with the
     * message. Everything runs inside the builder's run, so with no builder even the dialog stays
     * open.
     */
    private fun reportAdFailure(message: String) {
        adEventBuilder
            ?.run {
                setActionType(AdEvent.AdActionType.AD_LOAD_FAILED)
                this.message = message
                timeoutHandler.removeCallbacks(timeoutTask)
                pchAppProgressDialog.dismiss()
                AdHelperEventBus.getInstance()
                    .dispatchEvent(build(), TAG)
            }
    }

    /**
     * Returns null without adData. Because it reads adUnitId at build time, a builder created
     * before the preload check finishes carries "Not Set".
     */
    private fun createEventBuilder(): AdEvent.Builder? = adData
        ?.let {
            AdEvent.Builder().apply {
                setRequest(
                    it.isInterstitial,
                    it.adType,
                    "AppLovinMAX",
                    this@AdAppLovinMAXRewardedVideoHelperImpl.adUnitId ?: "Not Set",
                    it.action,
                    it.contentPath
                )
            }
        }

    /**
     * Stamps the start time before each load. It runs after setUnitId, after each hide or display
     * failure, and on each scheduled retry.
     */
    fun loadAd() {
        loadStartTime = System.currentTimeMillis().toDouble()
        rewardedAd?.loadAd()
    }

    /**
     * Converts seconds to milliseconds, so 3 becomes 3000. Repeated calls queue more runs until
     * the next removeCallbacks, which drops them all.
     */
    private fun scheduleTimeout(seconds: Int, withPopUp: Boolean = false) {
        Timber.tag(TAG).d("AppLovinMAX not ready waiting until timeout...")
        if (withPopUp) {
            rewardedTimeoutHandler.postDelayed(rewardedTimeoutTask, seconds * 1000L)
        } else {
            timeoutHandler.postDelayed(timeoutTask, seconds * 1000L)
        }
    }

    /**
     * Cancels the popup wait and closes the progress dialog before showing the popup. The serve is
     * logged whenever adData is set.
     */
    private fun showPopUp() {
        rewardedTimeoutHandler.removeCallbacks(rewardedTimeoutTask)
        pchAppProgressDialog.dismiss()
        rewardedPopUp.let {
            it?.show()

            adData?.let { data ->

                disposables.add(
                    logRewardedModalServeUseCase.track(
                        data.contentPath,
                        adUnitId ?: "",
                        AdLogService.AdProvider.APP_LOVIN_MAX,
                        AdLogService.AdType.REWARDED,

                        ).onErrorComplete {
                        Timber.e(it, "Error trying to log Ad Shown")
                        true
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe()
                )
            }

        }
    }

    /**
     * The plain wait is cancelled first, so a later timeout cannot show the ad a second time.
     * adData's key is passed to MAX as the placement. The logged load time is in seconds, because
     * a ready ad means onAdLoaded has run since the last loadAd.
     */
    private fun showAd() {
        timeoutHandler.removeCallbacks(timeoutTask)
        rewardedAd?.showAd(adData?.key())

        adData?.let {
            disposables.add(
                logAdStartUseCase.track(
                    it.contentPath,
                    it.action,
                    adUnitId ?: "",
                    loadStartTime?.toFloat() ?: 0f,
                    AdLogService.AdProvider.APP_LOVIN_MAX,
                    AdLogService.AdType.REWARDED,
                    networkName,
                    revenue
                ).onErrorComplete {
                    Timber.e(it, "Error trying to log Ad Shown")
                    true
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            )
        }
    }

    /**
     * Runs on the main looper when a wait ends. onAdLoaded never shortens a wait, so readiness is
     * only checked here. If the ad is ready, the normal path continues; otherwise the popup is
     * dropped, a not-offered log is written with "Ad Timeout" and the failure is reported.
     */
    fun handleAdTimeout(withPopUp: Boolean = false) {
        Timber.tag(TAG).d("AppLovinMAX: Ad timed out")
        if (rewardedAd?.isReady == true) {
            if (withPopUp) showPopUp() else showAd()
        } else {
            if (withPopUp) {
                rewardedPopUp?.dismiss()
                rewardedPopUp = null
            }

            adData?.let {
                disposables.add(
                    logRewardedVideoNotOfferedUseCase.track(
                        it.contentPath,
                        "Ad Timeout",
                        adUnitId ?: "",
                        AdLogService.AdProvider.APP_LOVIN_MAX,
                        AdLogService.AdType.REWARDED
                    ).onErrorComplete {
                        Timber.e(it, "Error trying to log Rewarded Video Not Offered")
                        true
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe()
                )
            }

            reportAdFailure("Ad Timeout")
        }
    }

    /**
     * Turns the start stamp into seconds: a start at 1,000,000 ms and a load at 1,002,500 ms gives
     * 2.5. If no start was recorded, the value stays null and showAd logs 0.
     */
    override fun onAdLoaded(ad: MaxAd) {
        Timber.tag(TAG)
            .d("AppLovinMAX Rewarded: onAdLoaded adUnit: ${ad?.adUnitId}, isAdReady: ${rewardedAd?.isReady}")

        loadStartTime = loadStartTime?.let {
            (System.currentTimeMillis() - it) / 1000
        }

        // Kept for the next showAd log.
        networkName = ad?.networkName
        revenue = ad?.revenue
    }

    /**
     * Display logging falls back to -1.0 for a missing revenue and "" for each missing text field.
     */
    override fun onAdDisplayed(ad: MaxAd) {
        Timber.tag(TAG).d("AppLovinMAX Rewarded: onAdDisplayed adUnit: ${ad?.adUnitId}")
        shownTime = System.currentTimeMillis().toDouble()

        adData?.let {
            disposables.add(
                logAdDisplayedUseCase.track3(
                    ad?.adUnitId ?: "",
                    it.contentPath,
                    it.action,
                    AdLogService.AdProvider.APP_LOVIN_MAX,
                    AdLogService.AdType.REWARDED,
                    ad?.networkName,
                    ad?.revenue ?: -1.0,
                    ad?.format?.label ?: "",
                    ad?.networkPlacement ?: "",
                    ad?.placement ?: "",
                    ad?.creativeId ?: "",
                    ad?.revenuePrecision ?: "",
                    ad?.dspName ?: ""
                ).onErrorComplete {
                    Timber.e(it, "Error trying to log Ad Displayed")
                    true
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            )
        }
    }

    /**
     * Logs the click with this class's adUnitId rather than the id reported on the ad.
     */
    override fun onAdClicked(ad: MaxAd) {
        Timber.tag(TAG).d("AppLovinMAX Rewarded: onAdClicked adUnit: ${ad?.adUnitId}")

        adData?.let {
            disposables.add(
                logAdEngageUseCase.track4(
                    adUnitId ?: "",
                    it.contentPath,
                    it.action,
                    AdLogService.AdProvider.APP_LOVIN_MAX,
                    AdLogService.AdType.REWARDED,
                    ad?.networkName
                ).onErrorComplete {
                    Timber.e(it, "Error trying to log Ad Clicked")
                    true
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            )
        }

    }

    /**
     * Turns the display stamp into seconds on screen: shown at 5,000 ms and hidden at 35,000 ms
     * gives 30.0.
     */
    override fun onAdHidden(ad: MaxAd) {
        Timber.tag(TAG).d("AppLovinMAX Rewarded: onAdHidden adUnit: ${ad?.adUnitId}")

        shownTime = shownTime?.let {
            (System.currentTimeMillis() - it) / 1000
        }

        adData?.let {
            disposables.add(
                logAdDismissedUseCase.track(
                    adUnitId ?: "",
                    it.contentPath,
                    it.action,
                    shownTime?.toFloat() ?: 0f,
                    AdLogService.AdProvider.APP_LOVIN_MAX,
                    AdLogService.AdType.REWARDED,
                    ad?.networkName,
                    ad?.revenue
                ).onErrorComplete {
                    Timber.e(it, "Error trying to log Ad Hidden")
                    true
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            )
        }

        // Starts the next load straight away, so a later request can find the ad ready, then
        // closes the dialog and sends AD_DISMISSED.
        loadAd()
        pchAppProgressDialog.dismiss()

        adEventBuilder?.run {
            setActionType(AdEvent.AdActionType.AD_DISMISSED)
            AdHelperEventBus.getInstance()
                .dispatchEvent(build(), TAG)
        }
    }

    /**
     * The failure message is the MAX error code as text; the ad is reloaded so a later request can
     * try again.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Timber.tag(TAG).d("AppLovinMAX Rewarded: onAdDisplayFailed adUnit: ${ad?.adUnitId}, error code: ${error?.code}")
        reportAdFailure(error?.code.toString())
        loadAd()
    }

    /**
     * Asks the retry use case whether another attempt is allowed; any error from it ends in the
     * error consumer below.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Timber.tag(TAG).e("AppLovinMAX Rewarded: onAdLoadFailed adUnit: $adUnitId failed to load with ErrorCode ${error?.code}")

        if (adUnitId != null) {
            disposables.add(
                retryAdCacheUseCase.retryAdCache(
                    adUnitId,
                    RetryAdCacheUseCase.AdType.REWARDED_APPLOVIN_MAX,
                    adData?.contentPath
                )
                    .onErrorReturn {
                        throw it
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // Order of components: whether to retry, the retry count, the limit
                            // and the delay in milliseconds.
                            val (canRetry, retry, retryLimit, retryDelay) = it
                            // Exponential back-off, the exponent is capped at 6
                            val base: Double = if (retry > 6) 6.0 else retry.toDouble()
                            // Interval is (retryDelay / 1000) raised to the retry count capped at
                            // 6, in seconds. For example, delay 2000 and retry 3 give 2^3 = 8 s =
                            // 8000 ms, and retry 9 is capped at 2^6 = 64 s. A delay of 1000, or
                            // retry 0, always gives 1 s.
                            val retryInterval =
                                TimeUnit.SECONDS.toMillis((retryDelay / 1000).toDouble().pow(base).toLong())
                            if (canRetry) {
                                Timber.d("AppLovinMAX Rewarded AdUnit: $adUnitId failed, retrying in  $retryInterval milliseconds")
                                // Posted on mainHandler so that clean removes pending retries.
                                mainHandler.postDelayed(
                                    { loadAd() },
                                    retryInterval
                                )
                            } else {
                                Timber.d("AppLovinMAX Rewarded AdUnit: $adUnitId failed and reached maximum retryLimit ($retryLimit)")
                            }
                        },
                        {
                            Timber.e(it, "Error trying to retry AppLovinMAX Rewarded cache")
                        }
                    )
            )
        }
    }

    /**
     * Only logs; in this class, tokens are granted only through the popup's confirm callback.
     */
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        Timber.tag(TAG).d("AppLovinMAX Rewarded: onUserRewarded adUnit: ${ad?.adUnitId}, max reward: $reward")
    }


    /**
     * Declared without override. Here it only logs, and nothing in this class calls it.
     */
    fun onRewardedVideoStarted(ad: MaxAd?) {
        Timber.tag(TAG).d("AppLovinMAX Rewarded: onRewardedVideoStarted adUnit: ${ad?.adUnitId}")
    }

    /**
     * Declared without override. Like onRewardedVideoStarted, it only logs, and nothing in this
     * class calls it.
     */
    fun onRewardedVideoCompleted(ad: MaxAd?) {
        Timber.tag(TAG).d("AppLovinMAX Rewarded: onRewardedVideoCompleted adUnit: ${ad?.adUnitId}")
    }

    /**
     * Shows or hides the shared progress dialog directly, with none of the timeout handling of the
     * request methods.
     */
    override fun setLoadingState(loading: Boolean) {
        if (loading) pchAppProgressDialog.show() else pchAppProgressDialog.dismiss()
    }
}
