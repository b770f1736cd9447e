/*
 * Adapts RxJava 2 sources from the rewards DAO to the RxJava 1 Observable and Single types of
 * RewardsService, wrapping DAO results in UserDetailsImpl and RewardImpl. Cached reads and fresh
 * network-backed reads use separate DAO calls. refreshUserDetails compares the level saved on the
 * device with the fetched one to choose a level-up flag, saving the new level when needed.
 * getWelcomeTokens and hasWelcomeTokensAvailable share a hash of user id plus local date, so
 * tokens are submitted at most once per user per day. getAuthToken builds a rewards URL from
 * app-load configuration and credentials keyed by the analytics session id.
 */
package pch.apps.pchsweeps.mvp.domain.services.rewards

import android.text.TextUtils
import app.rewards.updates.LevelUpFlagTask
import app.rewards.updates.PrizeTextDefaulter
import hu.akarnokd.rxjava.interop.RxJavaInterop
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService.CentralBusinessLocationType
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.persistence.rewards.RewardsDAO
import pch.apps.pchsweeps.persistence.rewards.exception.RxMissingUserLevelException
import pch.apps.pchsweeps.persistence.rewards.exception.RxMissingWelcomeTokensException
import pch.apps.pchsweeps.persistence.user_details.UserDetailsDAO
import pch.apps.pchsweeps.utils.UrlUtils
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import rx.Observable
import rx.Single
import timber.log.Timber

@Suppress("unused")
class RewardsServiceImpl(
    private val mRewardsDAO: RewardsDAO,
    private val mUserDetailsDAO: UserDetailsDAO,
    private val mAnalyticsManagerEngine: AnalyticsManagerEngine): RewardsService {

    /**
     * Created once in the constructor, and isRewardAvailable returns this same Observable instance
     * instead of calling hasRewardCache again on each request.
     */
    private val userDetailsCached: Observable<Boolean> =
        RxJavaInterop.toV1Single(mRewardsDAO.hasRewardCache()).toObservable()

    override fun getUserDetails(
        userCredentials: UserCredentials,
        cbl: CentralBusinessLocationType
    ): Observable<UserDetails> {
        // Reads only the cached user details and wraps each emitted value in UserDetailsImpl.
        // refreshUserDetails is the path that fetches fresh details.
        return RxJavaInterop.toV1Single(
            mRewardsDAO.getCachedUserDetails(userCredentials, cbl)
        )
            .toObservable()
            .map { userLevelDetails -> UserDetailsImpl(userLevelDetails) }
    }

    override fun hasWelcomeTokensAvailable(
        userCredentials: UserCredentials
    ): Observable<Boolean> {
        // Claimable until today's welcome hash (user id + local date, as getWelcomeTokens stores
        // it) has been saved for this user.
        return RxJavaInterop.toV1Single(
            mRewardsDAO.getWelcomeRewardsHash()
        )
            .toObservable()
            .map { cachedHash ->
                cachedHash != userCredentials.userId + SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).format(Date())
            }
    }

    override fun getReward(cbl: CentralBusinessLocationType): Observable<Reward> {
        // Returns the cached featured reward. getRewardForAppLoad fetches a fresh one and applies
        // prize-text defaults before wrapping it.
        return RxJavaInterop.toV1Single(
            mRewardsDAO.getCachedRewardFeatured(cbl)
        )
            .toObservable()
            .map { reward -> RewardImpl(reward) }
    }

    override fun isRewardAvailable(): Observable<Boolean> {
        return userDetailsCached
    }

    override fun refreshUserDetails(
        userCredentials: UserCredentials,
        isLevelUpSplashOn: Boolean,
        cbl: CentralBusinessLocationType
    ): Observable<UserDetails> {
        // Fetches fresh user details first. Each result is then checked against the level name
        // saved for these credentials to decide how LevelUpFlagTask marks it.
        return RxJavaInterop.toV1Single(
            mRewardsDAO.getUserDetails(userCredentials, cbl)
        )
            .toObservable()
            .map { userLevelDetails -> UserDetailsImpl(userLevelDetails) }
            .flatMap { userDetails ->
                synchronized(this@RewardsServiceImpl) {
                    RxJavaInterop.toV1Single(
                        mRewardsDAO.getUserLevel(userCredentials)
                    )
                        .toObservable()
                        .flatMap {
                            // A level is saved and flagged as a level-up only when it differs from
                            // the saved one and the splash is enabled. andThen runs the task only
                            // after setUserLevel completes. Example: saved "Bronze", fetched
                            // "Silver", splash on, so "Silver" is saved and UPDATE_LEVEL_UP runs.
                            if (it != userDetails.level.levelName && isLevelUpSplashOn) {
                                RxJavaInterop.toV1Completable(
                                    mRewardsDAO.setUserLevel(userDetails.level.levelName, userCredentials)
                                )
                                    .andThen(Observable.fromCallable<UserDetails>(LevelUpFlagTask(userDetails, LevelUpFlagTask.UPDATE_LEVEL_UP)))
                            } else {
                                // When the level is unchanged or the splash is off, the flag is
                                // reset and nothing is saved. With the splash off, a changed level
                                // therefore stays unsaved and is compared again on the next
                                // refresh.
                                Observable.fromCallable<UserDetails>(LevelUpFlagTask(userDetails, LevelUpFlagTask.RESET_FLAG))
                            }
                        }
                        .onErrorResumeNext { throwable ->
                            when (throwable) {
                                is RxMissingUserLevelException -> {
                                    // When no level has been saved yet, the fetched level is
                                    // stored and the details pass through without LevelUpFlagTask.
                                    // A user's first refresh therefore never reports a level-up.
                                    // Any other error is passed on unchanged.
                                    RxJavaInterop.toV1Completable(
                                        mRewardsDAO.setUserLevel(userDetails.level.levelName, userCredentials)
                                    )
                                        .andThen(Observable.fromCallable<UserDetails> { userDetails })
                                }
                                else -> Observable.error(throwable)
                            }
                        }
                }
            }
    }

    /**
     * Builds the rewards URL for the given [type] of request:
     *
     * CONFIG_LEVEL_UP_SPIN_CP
     * CONFIG_REDEEM_CP
     *
     * Any other type yields the user level learn-more URL.
     */
    override fun getAuthToken(type: String?, appLoadManager: AppLoadManager?): Single<String> {
        // The session id is read when this method is called, not when the Single is subscribed,
        // and it selects which URL credentials the DAO returns.
        val sessionId = mAnalyticsManagerEngine.getSessionId()
        return mUserDetailsDAO
            .getUrlCredentials(sessionId)
            .toV1Single2()
            .map { allCredentials ->
                val pchRewardsUrlAttributes = when (type) {
                    "CONFIG_REDEEM_CP" -> {
                        // Each recognised type picks its own configuration entry. Any other value,
                        // including null, uses userLevelLearnMoreCP.
                        appLoadManager?.pchRewardsConfiguration?.redeemCP
                    }
                    "CONFIG_LEVEL_UP_SPIN_CP" -> {
                        appLoadManager?.pchRewardsConfiguration?.levelUpSpinCP
                    }
                    else -> {
                        appLoadManager?.pchRewardsConfiguration?.userLevelLearnMoreCP
                    }
                }
                // A null manager, configuration or entry gives an empty reference. A missing
                // midtier entry then gives an empty URL, so the Single emits "" instead of
                // failing.
                val urlReference = pchRewardsUrlAttributes?.urlReference ?: ""

                var url = appLoadManager?.midtierUrls
                    ?.get(urlReference) ?: ""

                val credentials = pchRewardsUrlAttributes?.credentials ?: ""
                // Credentials are appended only when the configuration names some.
                // filterCredentials receives a HashMap copy of everything getUrlCredentials
                // returned.
                if (!TextUtils.isEmpty(credentials)) {
                    val filteredCredentials =
                        UrlUtils.filterCredentials(credentials, HashMap(allCredentials))
                    url = UrlUtils.appendCredentials(url, false, filteredCredentials)
                }
                url
            }
    }

    override fun getRewardForAppLoad(
        appLoadManager: AppLoadManager,
        cbl: CentralBusinessLocationType
    ): Observable<Reward> {
        // Fetches the featured reward fresh, rather than from cache, for the app-load path.
        return RxJavaInterop.toV1Single(
            mRewardsDAO.getRewardFeatured(cbl)
        )
            .toObservable()
            .flatMap { reward -> run {
                // PrizeTextDefaulter runs as a callable on the fetched reward with the app load
                // manager, and its return value is what gets wrapped in RewardImpl.
                Observable.fromCallable(PrizeTextDefaulter(reward, appLoadManager)) } }
            .map { reward -> RewardImpl(reward) }
    }

    @Suppress("KotlinConstantConditions")
    override fun getWelcomeTokens(
        userCredentials: UserCredentials,
        cbl: CentralBusinessLocationType
    ): Observable<WelcomeTokensResult> {
        // Starts from cached user details. Users whose level name, lowercased, is "bronze" get the
        // (-1, "") result without any DAO call beyond this read.
        return RxJavaInterop.toV1Single(
            mRewardsDAO.getCachedUserDetails(
                userCredentials,
                cbl
            )
        ).toObservable().flatMap { userLevelDetails ->
                if (userLevelDetails.levelName.lowercase(Locale.getDefault()) != "bronze") {
                    RxJavaInterop.toV1Single(mRewardsDAO.getWelcomeRewardsHash())
                        .toObservable()
                        .flatMap { cachedHash ->
                            val date =
                                SimpleDateFormat(
                                    "MM-dd-yyyy",
                                    Locale.getDefault()
                                ).format(Date())
                            // Same format as the check in hasWelcomeTokensAvailable. Example: user
                            // id "u1" gives "u1" followed by today's MM-dd-yyyy date, so the hash
                            // changes each local day and differs between users.
                            val hash = userCredentials.userId + date
                            Timber.tag("QUEUE_MANAGER").d("welcomeTokens hash: %s", hash)
                            // Tokens are submitted when no hash is saved, or when the saved hash
                            // belongs to another user or day.
                            if (TextUtils.isEmpty(cachedHash) || hash != cachedHash) {
                                // The steps run in order: submit, then save the hash, then fetch
                                // fresh user details. The hash is saved only after the submit
                                // succeeds, so a failed submit leaves the day still claimable.
                                RxJavaInterop.toV1Single(mRewardsDAO.submitWelcomeTokens(userCredentials, cbl))
                                    .toObservable().flatMap { rewards ->
                                            RxJavaInterop.toV1Completable(mRewardsDAO.setWelcomeRewardsHash(hash)).andThen(
                                                RxJavaInterop.toV1Single(
                                                    mRewardsDAO.getUserDetails(
                                                        userCredentials,
                                                        cbl
                                                    )
                                                ).toObservable()
                                                    .map { newUserLevelStatus ->
                                                        if (newUserLevelStatus.isHasRewardsSpin) {
                                                            userLevelDetails.isHasRewardsSpin
                                                        }
                                                        // Reports the tokens awarded by the submit with the
                                                        // hex color from the freshly fetched level details,
                                                        // not from the cached ones.
                                                        WelcomeTokensResult(
                                                            rewards.getTokensAwarded(), newUserLevelStatus.levelDetails.hexColor
                                                        )
                                                    })

                                    }
                                    .onErrorResumeNext { throwable ->
                                        when (throwable) {
                                            is RxMissingWelcomeTokensException -> {
                                                // If any step of this chain fails with
                                                // RxMissingWelcomeTokensException, the result is
                                                // (-1, ""). Other errors are passed on.
                                                Observable.just(
                                                    WelcomeTokensResult(
                                                        -1, ""
                                                    )
                                                )
                                            }
                                            else -> Observable.error(throwable)
                                        }
                                    }
                            } else {
                                Timber.tag("QUEUE_MANAGER")
                                    .d("welcomeTokens HASH IS VALID, NOT GRANTING MORE TOKENS")
                                // The same (-1, "") result is used for the bronze, already-claimed
                                // and missing-tokens cases, so callers cannot tell these cases
                                // apart.
                                Observable.just(WelcomeTokensResult(-1, ""))
                            }
                        }
                } else {
                    Observable.just(WelcomeTokensResult(-1, ""))
                }
            }
    }
}
