/*
 * Second step of the CalvaRa bonus check. It takes the grand prize enabled flag emitted by the
 * prize history load. When the flag is true, it fetches prize eligibility for the stored
 * credentials and hands the resulting bonus status to CalvaRaBonusStatusResultFunction; when it is
 * false, it ends the chain with false.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import io.reactivex.Single
import io.reactivex.functions.Function

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

import timber.log.Timber

class CalvaRaBonusStatusEnabledFunction(
        private val useCase: EnqueueAllUseCaseImpl,
        private val credentials: UserCredentials,
        private val realPathName: String,
        private val appLoadManager: AppLoadManager,
        private val queueKey: String
) : Function<Boolean, Single<Boolean>> {

    @Throws(Exception::class)
    override fun apply(isCalvaRaEnabled: Boolean): Single<Boolean> {
        return if (isCalvaRaEnabled) {
            // The path name, queue key and app load manager pass through unchanged, so the result
            // step can queue the entry itself.
            useCase.calvaRaService.fetchPrizeEligibility(credentials).flatMap(
                CalvaRaBonusStatusResultFunction(
                    realPathName,
                    queueKey,
                    useCase,
                    appLoadManager
                )
            )
        } else {
            Timber.tag("QUEUE_MANAGER")
                .d("Grand Prize NOT added to queue, isCalvaRaEnabled disabled!!")
            Single.just(false)
        }
    }
}
