/*
 * Supplies a shared loader that gathers app load state, EMH credentials and the central business
 * location in parallel, each subscribed on the io scheduler, and zips them into one Data holder
 * that the daily cash use cases build on.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.fenravio

import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.utils.ktx.toV2Single

/**
 * Implementers inherit loadDataHolder as a default method and reach the app load observable and
 * location helpers through AppLoadManagerUtil. The app load observable is wrapped with
 * Single.fromObservable, which errors if it completes without an item or emits more than one.
 */
interface GetDailyCashServiceData : AppLoadManagerUtil {

    // Combines app load data, EMH credentials and the central business location into one holder
    fun loadDataHolder(appDataService: AppDataService, sessionService: SessionService, appLoadDailyCash: Boolean, sourcePage: String?): Single<Data> =
            Single.zip(Single.fromObservable(getAppLoadManagerObservable(sessionService, appDataService, appLoadDailyCash, false, currentContentPath = sourcePage))
                    .subscribeOn(Schedulers.io()),
                    sessionService.getCredentials(SessionService.CredentialsType.EMH)
                            .toV2Single().subscribeOn(Schedulers.io()),
                    getCentralBusinessLocation(sessionService, sourcePage).subscribeOn(Schedulers.io()),
                    Function3 { appLoad: AppLoadManager, credentials: UserCredentials, cbl: BaseLogService.CentralBusinessLocationType ->
                        Data(appLoad, credentials, cbl)
                    })

    /**
     * Holds the three zipped values in the order the zip produces them.
     */
    data class Data(val appLoadManager: AppLoadManager, val credentials: UserCredentials, val cbl: BaseLogService.CentralBusinessLocationType)
}
