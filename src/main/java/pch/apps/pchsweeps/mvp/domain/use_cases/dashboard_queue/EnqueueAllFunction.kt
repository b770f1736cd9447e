/*
 * Starts the grand prize notification check. It looks up the GRAND_PRIZE_NOTIFICATIONS entry for
 * the given path in the queue and passes that result to CheckForCalvaRaNotificationsFunction,
 * whose Single becomes the result.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import io.reactivex.Single
import io.reactivex.functions.Function

import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.EntryType
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

class EnqueueAllFunction(
        private val realPathName: String,
        private val useCase: EnqueueAllUseCaseImpl,
        private val appLoadManager: AppLoadManager
) : Function<Boolean, Single<Boolean>> {

    @Throws(Exception::class)
    override fun apply(appLoaded: Boolean): Single<Boolean> {
        // The path, use case and app load manager are forwarded so the next step can add to the
        // queue.
        return useCase.checkIfEntryExistInQueue(
            EntryType.GRAND_PRIZE_NOTIFICATIONS,
            realPathName
        ).flatMap(
            CheckForCalvaRaNotificationsFunction(
                realPathName,
                useCase,
                appLoadManager
            )
        )
    }
}
