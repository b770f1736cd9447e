/*
 * Manages one AppLovin MAX interstitial slot. cacheInterstitial builds a fresh MaxInterstitialAd
 * and loads it, going through an Amazon bid request only on the first call. showInterstitial2
 * stores the request in adData, then either shows the ad or posts a timeout task, and the
 * MaxAdListener callbacks log each stage and dispatch AD_LOAD_FAILED or AD_DISMISSED events on
 * AdHelperEventBus. The callbacks and the show path share adData, adUnit, the load and display
 * timestamps, and the network name and revenue of the last loaded ad. cacheInterstitial must run
 * before showInterstitial2, and clean cancels pending tasks and subscriptions.
 */
package pch.apps.pchsweeps.utils.ad

import android.os.Handler
import android.os.Looper

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

import pch.apps.pchsweeps.controllers.AdServeController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.eventbus.ads.AdEvent
import pch.apps.pchsweeps.eventbus.ads.AdHelperEventBus
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdDismissedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdDisplayedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdEngageUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdStartUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.RetryAdCacheUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AdRetryData
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.InterstitialPreCacheResult
import pch.apps.pchsweeps.mvp.model.app_load.ads_config.InterstitialAds
import pch.apps.pchsweeps.utils.PCHAppProgressDialog
import pch.apps.pchsweeps.utils.ad.model.AdData

import app.ads.retry.AdRetryTask
import app.dispatch2.SwitchRunnable
import app.rx.callbacks2.RxCallbackDispatcher

import timber.log.Timber

import java.util.concurrent.TimeUnit

import kotlin.math.min
import kotlin.math.pow

class AdAppLovinMAXInterstitialHelperImpl(
    private val activityHandler: ActivityHandler,
    private val pchAppProgressDialog: PCHAppProgressDialog,
    private val logAdStartUseCase: LogAdStartUseCase,
    private val logAdDismissedUseCase: LogAdDismissedUseCase,
    private val logAdEngageUseCase: LogAdEngageUseCase,
    private val logAdDisplayedUseCase: LogAdDisplayedUseCase,
    private val retryAdCacheUseCase: RetryAdCacheUseCase
) : AdAppLovinMAXInterstitialHelper, MaxAdListener {

    companion object {
        val TAG: String = AdAppLovinMAXInterstitialHelperImpl::class.java.simpleName
    }

    /**
     * Replaced on every cacheInterstitial call that has shouldCache set, after the previous
     * instance is detached and destroyed; null until the first such call.
     */
    var interstitialAd: MaxInterstitialAd? = null
    /**
     * Stays null until cacheInterstitial runs, and showInterstitial2 uses that null to report a
     * failure instead of showing.
     */
    private var adUnit: String? = null
    /**
     * Set by each showInterstitial2 call; while it is null, createEventBuilder returns null, so no
     * event is dispatched and no log call is made.
     */
    private var adData: AdData? = null
    /**
     * Both default to 0 until setDimensions runs, so a waiting show posts its timeout with no
     * delay.
     */
    private var delayInSeconds = 0
    private var timeoutInSeconds = 0
    /**
     * Makes only the first cacheInterstitial call go through loadAmazonAd; every later call loads
     * AppLovin directly.
     */
    private var isFirstCache = true
    /**
     * Holds epoch milliseconds from loadAd until onAdLoaded turns it into elapsed seconds; e.g. a
     * load started at 10,000 ms and finished at 12,500 ms becomes 2.5.
     */
    private var lastLoadTime: Double? = null
    /**
     * Same pattern as lastLoadTime: epoch milliseconds from onAdDisplayed, converted to seconds
     * shown in onAdHidden.
     */
    private var displayTime: Double? = null
    private var networkName: String? = null
    private var revenue: Double? = null

    /**
     * Collects every logging and retry subscription so clean can dispose them all at once.
     */
    private val disposables = CompositeDisposable()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted by showInterstitial2 when the ad is not ready; showAd, notifyLoadFailed and clean
     * remove it, so it only runs if none of those happen first.
     */
    private val timeoutRunnable: SwitchRunnable = SwitchRunnable(this, 25)
    /**
     * Kept separate from handler so clean can drop every pending retry task with
     * removeCallbacksAndMessages(null).
     */
    private val retryHandler = Handler(Looper.getMainLooper())

    override fun setDimensions(delay: Int, timeout: Int) {
        delayInSeconds = delay
        timeoutInSeconds = timeout
    }

    /**
     * Shows the cached ad right away, or waits for it until the timeout runs out.
     */
    override fun showInterstitial2(
        contentPath: String,
        actionName: String,
        adType: AdServeController.AdType
    ) {
        // The progress dialog length comes from delayInSeconds, not from the timeout.
        pchAppProgressDialog.setProgress(delayInSeconds * 1000L)
        if (adUnit == null) {
            Timber.tag(TAG).e("AppLovinMAX preLoad() must be called at least once before showInterstitial()")
            // adData is set before notifyLoadFailed, because without it createEventBuilder returns
            // null and the failure event would be silently dropped.
            adData = AdData(actionName, contentPath, adType, true)
            notifyLoadFailed("No AdUnit Preloaded")
        } else {
            adData = AdData(
                actionName,
                contentPath,
                adType,
                true
            )
            val ad = interstitialAd
            if (ad != null && ad.isReady) {
                showAd()
            } else {
                Timber.tag(TAG).d("AppLovinMAX: Ad Cache e waiting for timeout")
                Timber.tag(TAG).d("AppLovinMAX not ready waiting until timeout...")
                // Nothing here shows the ad once it loads; after this point the wait ends only
                // through the posted timeoutRunnable or one of the calls that remove it.
                handler.postDelayed(timeoutRunnable, timeoutInSeconds * 1000L)
            }
        }
    }

    override fun cacheInterstitial(interstitialPreCacheResult: InterstitialPreCacheResult) {
        // When shouldCache is false the current ad, adUnit and listener stay untouched.
        if (interstitialPreCacheResult.shouldCache) {
            adUnit = interstitialPreCacheResult.adUnit
            // Detaching the listener before destroy keeps callbacks from the old instance from
            // reaching this helper and changing the shared state.
            interstitialAd?.setListener(null)
            interstitialAd?.destroy()
            interstitialAd = MaxInterstitialAd(adUnit, activityHandler.activity)
            interstitialAd?.setListener(this)

            if (isFirstCache) {
                isFirstCache = false
                loadAmazonAd(interstitialPreCacheResult)
            } else {
                loadAd()
            }
        }
    }

    /**
     * Requests an Amazon bid first and passes its result to AppLovin before loading the ad.
     */
    private fun loadAmazonAd(interstitialPreCacheResult: InterstitialPreCacheResult) {
        val amazonSlot: String? = interstitialPreCacheResult.amazonConfig.slotId
        val type = interstitialPreCacheResult.amazonConfig.type
        val request = DTBAdRequest()
        // Only VIDEO and STATIC set a size; for any other type the request is sent without sizes.
        when (type) {
            InterstitialAds.AmazonInterstitialType.VIDEO ->
                request.setSizes(DTBAdSize.DTBVideo(320, 480, amazonSlot))
            InterstitialAds.AmazonInterstitialType.STATIC ->
                request.setSizes(DTBAdSize.DTBInterstitialAdSize(amazonSlot))
            else -> {
                // Do nothing
            }
        }
        request.loadAd(object : DTBAdCallback {
            override fun onFailure(adError: AdError) {
                // Both branches must end in loadAd(), so the AppLovin load starts whether or not
                // Amazon returned a bid. Going through loadAd() records the load start time.
                interstitialAd?.setLocalExtraParameter(
                    "amazon_ad_error",
                    adError
                )
                // after setting localExtraParam, call AppLovin's load() API
                loadAd()
            }

            override fun onSuccess(response: DTBAdResponse) {
                interstitialAd?.setLocalExtraParameter(
                    "amazon_ad_response",
                    response
                )
                // after setting localExtraParam, call AppLovin's load() API
                loadAd()
            }
        })
    }

    /**
     * The destroyed interstitialAd stays referenced; a later cacheInterstitial replaces it.
     * clear() disposes current subscriptions but leaves the container usable.
     */
    override fun clean() {
        interstitialAd?.setListener(null)
        interstitialAd?.destroy()
        retryHandler.removeCallbacksAndMessages(null)
        handler.removeCallbacks(timeoutRunnable)
        disposables.clear()
    }

    /**
     * Stops the pending timeout and closes the progress dialog before dispatching, but only when
     * adData exists; otherwise nothing happens at all.
     */
    fun notifyLoadFailed(cancelTag: String) {
        val builder = createEventBuilder()
        if (builder != null) {
            builder.setActionType(AdEvent.AdActionType.AD_LOAD_FAILED)
            builder.message = cancelTag
            val event = builder.build()
            handler.removeCallbacks(timeoutRunnable)
            pchAppProgressDialog.dismiss()
            AdHelperEventBus.getInstance().dispatchEvent(event, TAG)
        }
    }

    /**
     * Returns null when no show was ever requested; a missing adUnit is reported as "Not Set".
     */
    private fun createEventBuilder(): AdEvent.Builder? {
        return adData?.let {
            val builder = AdEvent.Builder()
            builder.setRequest(
                it.isInterstitial,
                it.adType,
                "AppLovinMAX",
                adUnit ?: "Not Set",
                it.action,
                it.contentPath
            )
            builder
        }
    }

    fun loadAd() {
        // Stamped just before the SDK load, so onAdLoaded can measure how long the load took.
        lastLoadTime = System.currentTimeMillis().toDouble()
        interstitialAd?.loadAd()
    }

    fun showAd() {
        // Cancels the wait first so the timeout task cannot fire after the ad is already on
        // screen.
        handler.removeCallbacks(timeoutRunnable)
        // The adData key is passed as the placement of this show.
        interstitialAd?.showAd(adData?.key())
        adData?.let { adData ->
            disposables.add(logAdStartUseCase.track(
                adData.contentPath,
                adData.action,
                adUnit ?: "",
                lastLoadTime?.toFloat() ?: 0f,
                AdLogService.AdProvider.APP_LOVIN_MAX,
                AdLogService.AdType.INTERSTITIAL,
                networkName,
                revenue
            )
                .onErrorComplete { error ->
                    Timber.e(error, "Error trying to log Ad Shown")
                    // Returning true turns every logging error into completion, so a failed log
                    // never reaches subscribe, which has no error handler.
                    true
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())
        }
    }

    /** MaxAdListener  */
    override fun onAdLoaded(ad: MaxAd) {
        Timber.tag(TAG).d("AppLovinMAX: onAdLoaded adUnit: ${ad?.adUnitId}, isAdReady: ${interstitialAd?.isReady}")
        // Converts the load start stamp into elapsed seconds, and showAd later reports that value
        // as the load time.
        lastLoadTime = lastLoadTime?.let { (System.currentTimeMillis() - it) / 1000 }
        // Network and revenue are kept for showAd's start log, which has no MaxAd of its own.
        networkName = ad?.networkName
        revenue = ad?.revenue
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        val message = "AppLovinMAX: onAdDisplayFailed adUnit: ${ad?.adUnitId} failed to load with ErrorCode ${error?.code}"
        Timber.tag(TAG).e(message)
        // Starts loading a replacement before reporting, so the next show can find a ready ad.
        loadAd()
        notifyLoadFailed(message)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        Timber.tag(TAG).d("AppLovinMAX: onAdDisplayed adUnit: ${ad?.adUnitId}")
        // Start stamp for the display duration that onAdHidden computes.
        displayTime = System.currentTimeMillis().toDouble()
        adData?.let { adData ->
            disposables.add(logAdDisplayedUseCase.track3(
                ad?.adUnitId ?: "",
                adData.contentPath,
                adData.action,
                AdLogService.AdProvider.APP_LOVIN_MAX,
                AdLogService.AdType.INTERSTITIAL,
                ad?.networkName,
                ad?.revenue ?: -1.0,
                ad?.format?.label ?: "",
                ad?.networkPlacement ?: "",
                ad?.placement ?: "",
                ad?.creativeId ?: "",
                ad?.revenuePrecision ?: "" ,
                ad?.dspName ?: ""
            )
                .onErrorComplete { error ->
                    Timber.e(error, "Error trying to log Ad Displayed")
                    true
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())
        }
    }

    override fun onAdHidden(ad: MaxAd) {
        Timber.tag(TAG).d("AppLovinMAX:onAdHidden adUnit: ${ad?.adUnitId}")

        // Elapsed seconds on screen, e.g. displayed at 40,000 ms and hidden at 47,000 ms gives
        // 7.0.
        displayTime = displayTime?.let { (System.currentTimeMillis() - it) / 1000 }

        adData?.let { adData ->
            disposables.add(logAdDismissedUseCase.track(
                adUnit ?: "",
                adData.contentPath,
                adData.action,
                displayTime?.toFloat() ?: 0f,
                AdLogService.AdProvider.APP_LOVIN_MAX,
                AdLogService.AdType.INTERSTITIAL,
                ad?.networkName,
                ad?.revenue
            )
                .onErrorComplete { error ->
                    Timber.e(error, "Error trying to log Ad Hidden")
                    true
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())
        }

        // The next ad starts loading as soon as this one closes, then the dialog closes and
        // listeners get AD_DISMISSED.
        loadAd()
        pchAppProgressDialog.dismiss()
        val builder = createEventBuilder()
        if (builder != null) {
            builder.setActionType(AdEvent.AdActionType.AD_DISMISSED)
            val event = builder.build()
            AdHelperEventBus.getInstance()
                .dispatchEvent(event, TAG)
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        Timber.tag(TAG).d("AppLovinMAX: onAdClicked adUnit: ${ad?.adUnitId}")
        adData?.let {
            disposables.add(logAdEngageUseCase.track4(
                adUnit ?: "",
                it.contentPath,
                it.action,
                AdLogService.AdProvider.APP_LOVIN_MAX,
                AdLogService.AdType.INTERSTITIAL,
                ad?.networkName
            )
                .onErrorComplete { error ->
                    Timber.e(error, "Error trying to log Ad Clicked")
                    true
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Timber.tag(TAG).e("AppLovinMAX: onAdLoadFailed adUnit: $adUnitId failed to load with ErrorCode ${error?.code}")
        // adUnitId is checked only to decide whether a retry is requested at all.
        if (adUnitId != null) {
            val subscription = retryAdCacheUseCase.retryAdCache(
                adUnitId,
                RetryAdCacheUseCase.AdType.INTERSTITIAL_APPLOVIN_MAX,
                adData?.contentPath
            )
                .onErrorReturn {
                    // A failed retry lookup is turned into an AdRetryData by this dispatcher, so
                    // the result still reaches the consumer below instead of the empty error
                    // consumer.
                    RxCallbackDispatcher(
                        24
                    ).apply(it) as AdRetryData
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ retryData: AdRetryData ->
                    val (shouldRetry, retryCount, maxRetryLimit, retryDelay) = retryData
                    // Delay grows as (retryDelay in seconds) ^ retryCount, the exponent capped at 6
                    val delay = TimeUnit.SECONDS.toMillis(
                        (retryDelay.toLong() / 1000).toDouble()
                            .pow(min(retryCount.toDouble(), 6.0)).toLong()
                    )
                    // E.g. retryDelay 2000 and retryCount 3 gives 2 s cubed, 8 s, so 8000 ms. The
                    // integer division drops anything under 1000, and a base of 0 then gives 0 ms
                    // except at retryCount 0, where any base to the power 0 is 1 s.
                    if (shouldRetry) {
                        Timber.d("AppLovinMAX Interstitial AdUnit: $adUnitId failed, retrying in  $delay milliseconds")
                        // The task is passed this helper, the ad unit and the current retryCount,
                        // and it runs on retryHandler so clean can cancel it.
                        retryHandler.postDelayed(
                            AdRetryTask(this,
                                adUnitId, retryCount, 0),
                            delay
                        )
                    } else {
                        Timber.d("AppLovinMAX Interstitial AdUnit: $adUnitId failed and reached maximum retryLimit ($maxRetryLimit)")
                    }
                }, Functions.emptyConsumer())
            // Held with the other subscriptions so clean disposes a retry lookup that is still
            // running.
            disposables.add(subscription)
        }
    }
}
