/*
 * Builds app-load streams for types that also implement CBLUtil. One stream first resolves the
 * central business location and then loads. The other loads for a location the caller already has.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.utils.ktx.toV2

/**
 * When isTcpa is true, the location is found from the TCPA flag and currentContentPath is ignored.
 * Otherwise the nullable content path, empty by default, decides it.
 */
interface AppLoadManagerUtil : CBLUtil {

    // Resolves the business location (by TCPA flag or by content path), then loads the app data for it.
    fun getAppLoadManagerObservable(
        sessionService: SessionService,
        appDataService: AppDataService,
        isPollRun: Boolean,
        isInternal: Boolean,
        isTcpa: Boolean = false,
        currentContentPath: String? = ""
    ) = (if (isTcpa) getCentralBusinessLocation(sessionService, isTcpa)
        else getCentralBusinessLocation(sessionService, currentContentPath))
        .flatMapObservable { _cbl: BaseLogService.CentralBusinessLocationType ->
            appDataService.loadAppLoad(isPollRun, isInternal, _cbl).toV2()
        }

    /**
     * No location lookup happens here, so no SessionService is needed.
     */
    fun getAppDataObservable(
        appDataService: AppDataService,
        isPollRun: Boolean,
        isInternal: Boolean,
        cbl: BaseLogService.CentralBusinessLocationType
    ) = appDataService.loadAppLoad(isPollRun, isInternal, cbl).toV2()
}
