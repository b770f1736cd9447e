/*
 * Decides whether a level-up entry should be queued for a resolved path name. A non-empty path
 * resolves credentials through credentialsOrDefault, refreshes user details via
 * LevelUpCredentialsLambda, and lets LevelUpQueueLambda enqueue or decline. An empty path only
 * logs and yields FALSE.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import android.text.TextUtils

import io.reactivex.Single

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.utils.ktx.toV2Observable

import timber.log.Timber

internal class LevelUpPathLambda(
	private val pathName: String,
	private val userCredentials: UserCredentials?,
	private val locationType: BaseLogService.CentralBusinessLocationType,
	private val useCase: EnqueueAllUseCaseImpl,
	private val appLoadManager: AppLoadManager?
) : (String) -> Single<*> {

	override fun invoke(realPathName: String): Single<*> {
		Timber.d("checkForRewardsLevelUp realPathName %s", realPathName)
		return if (!TextUtils.isEmpty(realPathName)) {
			// The result passes through toV2Observable so flatMapSingle and singleOrError can
			// follow. singleOrError fails the Single unless exactly one details emission arrives.
			useCase.credentialsOrDefault(userCredentials)
				.flatMap(LevelUpCredentialsLambda(useCase, locationType))
				.toV2Observable()
				.flatMapSingle(LevelUpQueueLambda(realPathName, pathName, useCase, appLoadManager))
				.singleOrError()
		} else {
			Timber.tag("QUEUE_MANAGER").d("Not Adding Level Up!  to the queue(Already added)")
			Single.just(java.lang.Boolean.FALSE)
		}
	}

}
