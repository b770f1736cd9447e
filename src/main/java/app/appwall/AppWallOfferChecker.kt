/*
 * Serves as three RxJava callbacks in one object: an error mapper that turns a
 * MissingOffersException into false and rethrows any other throwable, a completion action that
 * only logs a debug message, and a combiner that joins app load data, an app wall result and an
 * opt-out count into one ResultWrapper.
 */
package app.appwall

import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.CheckAppWallAvailabilityUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.exception.MissingOffersException
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.persistence.app_wall_v2.model.AppWallResult
import timber.log.Timber

class AppWallOfferChecker : Action, Function<Throwable, Boolean>,
    Function3<AppLoadManager, AppWallResult, Int, CheckAppWallAvailabilityUseCaseImpl.ResultWrapper> {

    override fun apply(throwable: Throwable): Boolean {
        when (throwable) {
            is MissingOffersException -> return false
        }
        throw throwable
    }

    override fun run() {
        Timber.d("No Unseen offers available to notify")
    }

    override fun apply(appLoadData: AppLoadManager, appWallResult: AppWallResult, optOutCount: Int): CheckAppWallAvailabilityUseCaseImpl.ResultWrapper {
        val v26Config = appLoadData.v26Config
        val appWallConfiguration = v26Config?.appWallConfiguration
        val dailyOptOutLimit = appWallConfiguration?.dailyOptOutLimit
        // A missing v26 config, app wall configuration or daily opt-out limit falls back to 2, so
        // a null appWallConfiguration gives ResultWrapper(appWallResult, 2, optOutCount).
        val limit = dailyOptOutLimit ?: 2
        return CheckAppWallAvailabilityUseCaseImpl.ResultWrapper(
            appWallResult,
            limit,
            optOutCount
        )
    }
}
