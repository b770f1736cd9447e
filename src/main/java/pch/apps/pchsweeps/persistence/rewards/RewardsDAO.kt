/*
 * Reactive contract for rewards data. It covers the featured reward, the user's details and level,
 * welcome token submission and a stored welcome rewards hash. Methods named "Cached" may answer
 * from memory, while the others go to the server or write state. User data calls take
 * UserCredentials, and the gmt they carry decides whether cached user data still applies. Nothing
 * runs until the returned Single or Completable is subscribed.
 */
package pch.apps.pchsweeps.persistence.rewards

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.rewards.Reward
import pch.apps.pchsweeps.mvp.model.rewards.UserDetails
import pch.apps.pchsweeps.mvp.model.rewards.WelcomeRewards

interface RewardsDAO {

    fun getUserLevel(userCredentials: UserCredentials): Single<String>

    fun setUserLevel(level: String, userCredentials: UserCredentials): Completable

    fun hasRewardCache(): Single<Boolean>

    fun getCachedRewardFeatured(cbl: BaseLogService.CentralBusinessLocationType): Single<Reward>

    fun getRewardFeatured(cbl: BaseLogService.CentralBusinessLocationType): Single<Reward>

    fun getUserDetails(userCredentials: UserCredentials, cbl: BaseLogService.CentralBusinessLocationType): Single<UserDetails>

    fun getCachedUserDetails(userCredentials: UserCredentials, cbl: BaseLogService.CentralBusinessLocationType): Single<UserDetails>

    fun getCachedUserGmt(userCredentials: UserCredentials): Single<String>

    fun submitWelcomeTokens(userCredentials: UserCredentials, cbl: BaseLogService.CentralBusinessLocationType): Single<WelcomeRewards>

    fun getWelcomeRewardsHash(): Single<String?>

    fun setWelcomeRewardsHash(hash: String): Completable
}
