/*
 * Enqueues the unlock-chest entry only when the ChestBundle is marked pending; otherwise it emits
 * FALSE. A null chest throws through !!.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import io.reactivex.Single

import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.PendingTreasureChestUseCase
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

import timber.log.Timber

internal class PendingChestQueueLambda(
	private val realPathName: String,
	private val queuePath: String,
	private val useCase: EnqueueAllUseCaseImpl,
	private val appLoadManager: AppLoadManager?
) : (PendingTreasureChestUseCase.ChestBundle?) -> Single<*> {

	override fun invoke(chest: PendingTreasureChestUseCase.ChestBundle?): Single<*> {
		return if (chest!!.pending) {
			Timber.tag("QUEUE_MANAGER").d("Unlock chest added to queue!!")
			// The chest's own bundle is queued as is and must be non-null. The level-up and
			// welcome-token steps build a new Bundle instead.
			useCase.addToQueue(realPathName, chest.bundle!!, appLoadManager, queuePath)
		} else {
			Timber.tag("QUEUE_MANAGER").d("Unlock NOT added to queue!!")
			Single.just(java.lang.Boolean.FALSE)
		}
	}

}
