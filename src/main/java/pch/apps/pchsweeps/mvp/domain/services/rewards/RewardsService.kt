package pch.apps.pchsweeps.mvp.domain.services.rewards

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

import rx.Observable
import rx.Single

/**
 * This service manages rewards, user details and welcome tokens processing
 */
interface RewardsService {

    /**
     * Returns user details.
     */
    fun getUserDetails(
        userCredentials: UserCredentials,
        locationType: BaseLogService.CentralBusinessLocationType,
    ): Observable<UserDetails>

    /**
     * Returns a single boolean value to indicate if the user HAS tokens available to be claimed.
     */
    fun hasWelcomeTokensAvailable(userCredentials: UserCredentials): Observable<Boolean>

    /**
     * Returns an Observable<Reward>.
     */
    fun getReward(locationType: BaseLogService.CentralBusinessLocationType): Observable<Reward>
    /***
     * check if the reward is available or not and return a single boolean
     */
    fun isRewardAvailable(): Observable<Boolean>

    /**
     * Returns user details.
     */
    fun refreshUserDetails(
        userCredentials: UserCredentials,
        cache: Boolean,
        locationType: BaseLogService.CentralBusinessLocationType,
    ): Observable<UserDetails>

    /**
     * Returns a single auth token string for the given sdc.
     */
    fun getAuthToken(
        sdc: String?,
        appId: AppLoadManager?
    ): Single<String>

    /**
     * Returns an Observable<Reward>.
     */
    fun getRewardForAppLoad(appId: AppLoadManager, locationType: BaseLogService.CentralBusinessLocationType): Observable<Reward>

    /**
     * Returns a WelcomeTokensResult for a claim welcome tokens request.
     */
    fun getWelcomeTokens(
        userCredentials: UserCredentials,
        locationType: BaseLogService.CentralBusinessLocationType,
    ): Observable<WelcomeTokensResult>
}
