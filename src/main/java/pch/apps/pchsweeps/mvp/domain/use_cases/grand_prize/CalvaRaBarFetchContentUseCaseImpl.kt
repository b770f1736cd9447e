package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaEntryInfo
import app.calvara.rx2.CalvaRaBarRefreshTask
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.exception.CalvaRaNotEnableException
import pch.apps.pchsweeps.utils.ktx.toV2Single

class CalvaRaBarFetchContentUseCaseImpl(
        val sessionService: SessionService,
        val calvaRaService: CalvaRaService
) : CalvaRaBarFetchContentUseCase, CalvaRaUseCasesUtils {

    override fun fetch(refreshFromApi: Boolean): SingleFlatMap<Unit, CalvaRaEntryInfo> = SingleFlatMap(Single.fromCallable(CalvaRaBarRefreshTask(this))) {
                // The history load decides whether the feature is enabled before any credentials
                // are requested.
                calvaRaService.loadPrizeHistory().flatMap { isEnabled ->
                    if (!isEnabled) { // if grand prize is not enabled, throw exception and finish
                        // setBonusEnabled is the bar's update-in-progress flag, which
                        // CalvaRaBarRefreshTask raised; it is cleared before throwing, so a
                        // disabled prize leaves no chest opening waiting on it.
                        calvaRaService.setBonusEnabled(false)
                        throw CalvaRaNotEnableException()
                    } else {
                        sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single().flatMap { userCredentials ->
                            (if (refreshFromApi) calvaRaService.refreshCalvaRa(userCredentials) else calvaRaService.syncCalvaRa(userCredentials))
                                    .flatMap { calvaRaStatus ->
                                        // The update is done: the in-progress flag is cleared.
                                        calvaRaService.setBonusEnabled(false)

                                        // Entry info uses the GMT from the same credentials as
                                        // the refresh or sync, so both calls act for one user.
                                        getEntryInfo(calvaRaService, userCredentials.gmt, refreshFromApi, calvaRaStatus, false)
                                    }
                        }
                    }
                }
            }

}
