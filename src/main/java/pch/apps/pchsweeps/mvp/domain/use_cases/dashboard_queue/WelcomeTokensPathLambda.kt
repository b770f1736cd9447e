/*
 * Decides whether a welcome-tokens entry should be queued for a resolved path name. A non-empty
 * path resolves credentials and runs WelcomeTokensLookupLambda to get a WelcomeTokensResult.
 * WelcomeTokensQueueLambda then enqueues it or declines. An empty path only logs and yields FALSE.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import android.text.TextUtils

import io.reactivex.Single

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.utils.ktx.toV2Observable

import timber.log.Timber

internal class WelcomeTokensPathLambda(
	private val pathName: String,
	private val userCredentials: UserCredentials?,
	private val locationType: BaseLogService.CentralBusinessLocationType,
	private val useCase: EnqueueAllUseCaseImpl,
	private val appLoadManager: AppLoadManager?
) : (String) -> Single<*> {

	override fun invoke(realPathName: String): Single<*> {
		Timber.d("checkForRewardsWelcomeTokens realPathName %s", realPathName)
		return if (!TextUtils.isEmpty(realPathName)) {
			val lookupLambda = WelcomeTokensLookupLambda(useCase, locationType)
			// WelcomeTokensQueueLambda takes realPathName as its queuePath and pathName as its
			// pendingPath. So addToQueue gets the same argument order as in the level-up and chest
			// steps.
			useCase.credentialsOrDefault(userCredentials)
				.flatMap(lookupLambda)
				.toV2Observable()
				.flatMapSingle(WelcomeTokensQueueLambda(realPathName, pathName, useCase, appLoadManager))
				.singleOrError()
		} else {
			Timber.tag("QUEUE_MANAGER").d("Not Adding WelcomeTokens to the queue(Already added)")
			Single.just(java.lang.Boolean.FALSE)
		}
	}

}
