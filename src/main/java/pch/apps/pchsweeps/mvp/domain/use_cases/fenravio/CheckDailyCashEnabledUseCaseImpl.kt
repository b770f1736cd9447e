/*
 * Decides whether Daily Cash is enabled by chaining three sources: the session's authentication
 * flag, the app load observable from AppLoadManagerUtil, and the contest status that
 * DailyCashService derives from the winners load. An unauthenticated user short-circuits to false
 * before the app load chain is built. Otherwise the contest status becomes a boolean that is false
 * only for NOT_AVAILABLE.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.fenravio

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.fenravio.DailyCashService
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.ContestStatus
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.utils.ktx.toV2Single
import timber.log.Timber

class CheckDailyCashEnabledUseCaseImpl(

        private val appDataService: AppDataService,
        private val dailyCashService: DailyCashService,
        private val sessionService: SessionService
) : CheckDailyCashEnabledUseCase, AppLoadManagerUtil {
    /**
     * Returns the concrete SingleFlatMap operator over isAuthenticated, converted to an
     * io.reactivex Single; userId is forwarded as currentContentPath.
     */
    override fun isDailyCashEnabled(userId: String?): SingleFlatMap<Boolean, Boolean> {
        return SingleFlatMap<Boolean, Boolean>(sessionService
                .isAuthenticated
                .toV2Single(), Function<Boolean, SingleSource<Boolean>> {
                    if (!it) {
                        Timber.d("The user is not full registered. Daily Cash is not available for non full reg users")
                        return@Function Single.just(false)
                    }

                    // Single.fromObservable wraps the app load result, and both the poll and
                    // internal flags are false for this check.
                    return@Function Single.fromObservable(getAppLoadManagerObservable(
                            sessionService = sessionService,
                            appDataService = appDataService,
                            isPollRun = false,
                            isInternal = false,
                            currentContentPath = userId
                    ))
                            .flatMap {
                                dailyCashService
                                        .loadDailyCashWinners(it)
                            }
                            .map {
                                // Every ContestStatus value other than NOT_AVAILABLE counts as
                                // enabled.
                                if (it == ContestStatus.NOT_AVAILABLE) {
                                    Timber.d("Daily Cash contest not available")
                                    return@map false
                                }

                                Timber.d("Daily Cash contest available")
                                return@map true
                            }
                })

    }
}
