/*
 * Entry step of the CalvaRa bonus check, applied to the path name coming out of the
 * queue-existence check. A non-empty path starts the chain of prize history, then eligibility,
 * then bonus status; each step is a flatMap that can stop with false. An empty path ends the chain
 * at once with false.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import android.text.TextUtils

import io.reactivex.Single
import io.reactivex.functions.Function

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

import timber.log.Timber

class CalvaRaBonusStatusFunction(
        private val queueKey: String,
        private val credentials: UserCredentials,
        private val useCase: EnqueueAllUseCaseImpl,
        private val appLoadManager: AppLoadManager
) : Function<String, Single<Boolean>> {

    @Throws(Exception::class)
    override fun apply(realPathName: String): Single<Boolean> {

        Timber.d("checkCalvaRaBonusStatus realPathName $realPathName")

        // The earlier steps return an empty path when the entry is already queued or no session is
        // active, so in that case nothing more is fetched.
        return if (!TextUtils.isEmpty(realPathName)) {
            // loadPrizeHistory emits the grand prize enabled flag, checked first; the bonus status
            // comes only after that, in CalvaRaBonusStatusEnabledFunction.
            useCase.calvaRaService.loadPrizeHistory()
                .flatMap(
                    CalvaRaBonusStatusEnabledFunction(
                        useCase,
                        credentials,
                        realPathName,
                        appLoadManager,
                        queueKey
                    )
                )
        } else {
            Timber.tag("QUEUE_MANAGER").d("Not Adding checkCalvaRaBonusStatus to the queue(Already added)")
            Single.just(false)
        }

    }

}
