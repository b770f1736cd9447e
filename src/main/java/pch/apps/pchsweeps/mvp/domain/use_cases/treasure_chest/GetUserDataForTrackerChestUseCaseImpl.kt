/*
 * Builds one Result from the session's permission level and the rewards user level. The level
 * comes from the GetRewardsUserLevel default method, which receives the same path.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.utils.ktx.toV2Single

class GetUserDataForTrackerChestUseCaseImpl(private val sessionService: SessionService, private val rewardsService: RewardsService) : GetUserDataForTrackerChestUseCase, GetRewardsUserLevel {
    override fun get(path: String?): Single<Result> {
        // Each source is subscribed on the io scheduler, so the two run in parallel. zip emits
        // once both succeed and fails if either fails.
        return Single.zip(
            sessionService.permissionLevel.toV2Single().subscribeOn(Schedulers.io()),
            getCurrentUserLevel(sessionService, rewardsService, path).subscribeOn(Schedulers.io()),
            { permissions, rewardsUserLevel -> Result(userTypePermission = permissions, rewardsUserLevel = rewardsUserLevel) }
        )
    }
}
