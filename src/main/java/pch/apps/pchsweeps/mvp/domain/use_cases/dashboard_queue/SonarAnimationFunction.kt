/*
 * First step of the sonar animation check, applied to the path from the queue-existence check. A
 * non-empty path asks the CalvaRa service whether CalvaRa is available and hands that flag to
 * SonarAnimationInnerFunction, which may queue the entry. An empty path means the entry is already
 * queued or no session is active, and gives false at once.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import io.reactivex.Single
import io.reactivex.functions.Function

import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

import timber.log.Timber

class SonarAnimationFunction(
        private val queueKey: String,
        private val useCase: EnqueueAllUseCaseImpl,
        private val appLoadManager: AppLoadManager
) : Function<String, Single<Boolean>> {

    @Throws(Exception::class)
    override fun apply(realPathName: String): Single<Boolean> {

        Timber.d("checkForSonarAnimation realPathName %s", realPathName)

        return if (realPathName.isNotEmpty()) {
            useCase.calvaRaService.isCalvaRaAvailable()
                .flatMap(
                    SonarAnimationInnerFunction(
                        realPathName,
                        queueKey,
                        useCase,
                        appLoadManager
                    )
                )
        } else {
            Timber.tag("QUEUE_MANAGER").d("Not Adding checkForSonarAnimation to the queue(Already added)")
            Single.just(false)
        }

    }

}
