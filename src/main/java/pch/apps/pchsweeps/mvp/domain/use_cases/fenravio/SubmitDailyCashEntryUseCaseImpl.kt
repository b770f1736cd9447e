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
     * argument of fetchData.
     */
    override fun submit(priorityId: String?): Completable {
        // The lambda destructures the loaded value in order as app load manager, credentials and
        // location type, so that order must match what fetchData emits.
        return fetchData(
            appDataService, sessionService, false, priorityId
        ).flatMapCompletable { (appLoadManager, credentials, centralBizLocationType) ->
            dailyCashService.processDailyCash(
                appLoadManager, credentials, centralBizLocationType
            )
        }
    }

    /**
     * Each override below only forwards to a helper on GetDailyCashServiceData, sometimes with
     * arguments reordered, as in the path lookup.
     */
    override fun getCentralBusinessLocation(
        sessionService: SessionService, priorityId: String?
    ) = getLocationSingle(sessionService, priorityId)

    override fun isPermitted(userTypePermission: UserTypePermission) =
        isUserTypePermitted(userTypePermission)

    override fun getBusinessLocationForUser(
        permission: UserTypePermission, skipCityState: Boolean
    ) = getLocationType(permission, skipCityState)

    /**
     * Parameters arrive as path then permission but are passed to getLocationTypeForPath as
     * permission then path.
     */
    override fun getBusinessLocationForPath(
        pathName: String, userTypePermission: UserTypePermission
    ) = getLocationTypeForPath(userTypePermission, pathName)

    override fun getCentralBusinessLocationSingle(
        sessionService: SessionService, forFreshDatum: Boolean
    ) = getLocationSingleByFlag(sessionService, forFreshDatum)

    override fun getAppLoadManagerObservable(
        sessionService: SessionService,
        appDataService: AppDataService,
        forFreshDatum: Boolean,
        isPermitted: Boolean,
        allowSkipLocation: Boolean,
        priorityId: String?
    ) = loadAppDataObservable(
        sessionService,
        appDataService,
        forFreshDatum,
        isPermitted,
        allowSkipLocation,
        priorityId)
}
