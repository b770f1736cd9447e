package pch.apps.pchsweeps.mvp.domain.use_cases.fenravio

import io.reactivex.Completable
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.fenravio.DailyCashService

class SubmitDailyCashEntryUseCaseImpl(
    val appDataService: AppDataService,
    val dailyCashService: DailyCashService,
    val sessionService: SessionService
) : SubmitDailyCashEntryUseCase, GetDailyCashServiceData {
    /**
     * Runs the shared load pipeline, then hands its three results to the daily cash service; the
     * Completable fails if loading or processing fails. The false flag is passed as the third
     * argument of loadDataHolder.
     */
    override fun submitEntry(priorityId: String?): Completable {
        // The lambda destructures the loaded value in order as app load manager, credentials and
        // location type, so that order must match what loadDataHolder emits.
        return loadDataHolder(
            appDataService, sessionService, false, priorityId
        ).flatMapCompletable { (appLoadManager, credentials, centralBizLocationType) ->
            dailyCashService.processDailyCash(
                appLoadManager, credentials, centralBizLocationType
            )
        }
    }

    /**
     * Each override below only forwards to the default on GetDailyCashServiceData.
     */
    override fun getCentralBusinessLocation(
        sessionService: SessionService, priorityId: String?
    ) = super.getCentralBusinessLocation(sessionService, priorityId)

    override fun canAccess(userTypePermission: UserTypePermission) =
        super.canAccess(userTypePermission)

    override fun getBusinessLocationForUser(
        permission: UserTypePermission, skipCityState: Boolean
    ) = super.getBusinessLocationForUser(permission, skipCityState)

    override fun getBusinessLocationForPath(
        pathName: String, userTypePermission: UserTypePermission
    ) = super.getBusinessLocationForPath(pathName, userTypePermission)

    override fun getCentralBusinessLocation(
        sessionService: SessionService, forFreshDatum: Boolean
    ) = super.getCentralBusinessLocation(sessionService, forFreshDatum)

    override fun getAppLoadManagerObservable(
        sessionService: SessionService,
        appDataService: AppDataService,
        forFreshDatum: Boolean,
        isPermitted: Boolean,
        allowSkipLocation: Boolean,
        priorityId: String?
    ) = super.getAppLoadManagerObservable(
        sessionService,
        appDataService,
        forFreshDatum,
        isPermitted,
        allowSkipLocation,
        priorityId)
}
