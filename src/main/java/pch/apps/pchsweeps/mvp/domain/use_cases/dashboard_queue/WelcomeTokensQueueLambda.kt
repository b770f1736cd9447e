/*
 * Enqueues a welcome-tokens entry when the result holds a positive token count, packing the
 * result's fields into a new Bundle; otherwise it emits FALSE.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import android.os.Bundle

import io.reactivex.Single

import pch.apps.pchsweeps.mvp.domain.services.rewards.WelcomeTokensResult
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

import timber.log.Timber

internal class WelcomeTokensQueueLambda(
	private val queuePath: String,
	private val pendingPath: String,
	private val useCase: EnqueueAllUseCaseImpl,
	private val appLoadManager: AppLoadManager?
) : (WelcomeTokensResult?) -> Single<*> {

	override fun invoke(result: WelcomeTokensResult?): Single<*> {
		// tokens.toInt() is compared with 0, so zero or negative counts skip the queue. A null
		// result throws through !!.
		return if (result!!.tokens.toInt() > 0) {
			Timber.tag("QUEUE_MANAGER").d("WelcomeTokens added to queue!!")
			val bundle = Bundle().apply {
				putLong("TOKENS", result.tokens.toInt().toLong())
				putString("COLOR_HEX", result.message)
				// message is stored under COLOR_HEX and bonus under AUTO_CLOSING_TIME; the bundle
				// also repeats queuePath under QUEUE_PATH.
				putLong("AUTO_CLOSING_TIME", result.bonus.toLong())
				putString("QUEUE_PATH", queuePath)
			}
			useCase.addToQueue(queuePath, bundle, appLoadManager, pendingPath)
		} else {
			Timber.tag("QUEUE_MANAGER").d("WelcomeTokens NOT added to queue!!")
			Single.just(java.lang.Boolean.FALSE)
		}
	}

}
