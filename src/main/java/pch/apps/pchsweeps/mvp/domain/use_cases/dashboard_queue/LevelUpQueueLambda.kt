/*
 * Enqueues a level-up entry only when the user details report a rewards spin; otherwise it emits
 * FALSE without touching the queue.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import android.os.Bundle

import io.reactivex.Single

import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

import timber.log.Timber

internal class LevelUpQueueLambda(
	private val realPathName: String,
	private val queuePath: String,
	private val useCase: EnqueueAllUseCaseImpl,
	private val appLoadManager: AppLoadManager?
) : (UserDetails?) -> Single<*> {

	override fun invoke(userLevelDetails: UserDetails?): Single<*> =
		if (userLevelDetails!!.hasRewardsSpin()) {
			// The bundle carries the resolved path under BUNDLE_EXTRA_FROM_QUEUE. addToQueue gets
			// the resolved path first and queuePath last.
			val bundle = Bundle()
			bundle.putString("BUNDLE_EXTRA_FROM_QUEUE", realPathName)
			useCase.addToQueue(realPathName, bundle, appLoadManager, queuePath)
		} else {
			Timber.tag("QUEUE_MANAGER").d("Level Up! NOT added to queue!!")
			Single.just(java.lang.Boolean.FALSE)
		}

}
