/*
 * Decides whether a failed ad cache attempt should be retried, and how long to wait before
 * retrying. The app load config and the EMH credentials are zipped into one pair. That pair is
 * then flat-mapped into a database counter increment keyed by user id and placement. Each call
 * bumps that counter once, then compares the new count with a per-ad-type limit from the config.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AdRetryData
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.persistence.ads.AdsCacheCounterDAO
import pch.apps.pchsweeps.utils.ktx.toV2Single2

class RetryAdCacheUseCaseImpl(
    private val appDataService: AppDataService,
    private val sessionService: SessionService,
    private val adsCacheCounterDAO: AdsCacheCounterDAO
) : RetryAdCacheUseCase, AppLoadManagerUtil {

    override fun retryAdCache(
        placementId: String,
        adType: RetryAdCacheUseCase.AdType,
        slotName: String?
    ): SingleFlatMap<Pair<AppLoadManager, UserCredentials>, AdRetryData> {
        // Zip waits for both sources, so an error from either one fails the whole Single before
        // the counter is touched.
        return SingleFlatMap(
            Single.zip(
                Single.fromObservable(getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = slotName)),
                sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single2(),
                BiFunction { appLoadManager: AppLoadManager, credentials: UserCredentials ->
                    appLoadManager to credentials
                }
            ),
            Function<Pair<AppLoadManager, UserCredentials>, SingleSource<AdRetryData>> { (config, creds) ->

                // --- Pick retry count based on adType ---
                val adContainer = config.v26Config?.adsConfig
                // With a limit of 2, a returned count of 2 still gives shouldRetry true, while 3
                // gives false, because the check uses <=. A missing config falls back to 2.
                val maxRetryCount = when (adType) {
                    // A value of -1 means no limit; it is checked below when setting shouldRetry.
                    RetryAdCacheUseCase.AdType.REWARDED_APPLOVIN_MAX -> adContainer?.rewardedAds?.appLovinMaxRetries ?: 2
                    // Interstitial ads read a different config field (maxRetries) from rewarded
                    // ads (appLovinMaxRetries).
                    RetryAdCacheUseCase.AdType.INTERSTITIAL_APPLOVIN_MAX -> adContainer?.interstitialAds?.maxRetries ?: 2
                }

                // --- Pick base delay based on adType ---
                val baseDelaySeconds = when (adType) {
                    // Only the interstitial branch applies its default here. The rewarded value
                    // may stay null until the fallback below.
                    RetryAdCacheUseCase.AdType.INTERSTITIAL_APPLOVIN_MAX -> config.v26Config?.adsConfig?.interstitialAds?.maxBaseDelay ?: 5L
                    else -> config.v26Config?.adsConfig?.rewardedAds?.cacheRetryDelay
                }

                // Converts seconds to milliseconds, so the default of 5 becomes 5000, which is
                // returned as baseDelay.
                val cacheMaxDelayMs = (baseDelaySeconds ?: 5L) * 1000

                // --- Get retry counter from DB ---
                adsCacheCounterDAO.incrementCounter(creds.userId, placementId).map { retryCount ->
                    AdRetryData(
                        shouldRetry = (maxRetryCount == -1 || retryCount <= maxRetryCount),
                        retryCount = retryCount,
                        retryLimit = maxRetryCount,
                        baseDelay = cacheMaxDelayMs
                    )
                }
            }
        )
    }
}
