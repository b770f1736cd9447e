/*
 * Emits whether the registration step count has reached the PSTSUP limit taken from the app load
 * manager's general configuration. The app load manager is loaded first, its limit is read, and
 * only then is the step count fetched and compared.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.registration.RegistrationService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.utils.ktx.toV1Observable2
import rx.Observable

class VerificationPstsupTriesUseCaseImpl(
    val appDataService: AppDataService,
    val sessionService: SessionService,
    val registrationService: RegistrationService
) : VerificationPstsupTriesUseCase, AppLoadManagerUtil {

    /**
     * Emits true when the count is equal to or above the limit: a count of 3 against a limit of 3
     * gives true, while 2 gives false. A null v26Config throws inside map, so the stream errors
     * instead of emitting.
     */
    override fun hasReachedNumberOfTries(locationId: String?): Observable<Boolean> {
        return getAppLoadManagerObservable(
            sessionService, appDataService, false, false, currentContentPath = locationId
        ).toV1Observable2().map { appLoadManager: AppLoadManager ->
            appLoadManager.v26Config!!._general.getPSTSUPLimit()
        }.flatMap { limit ->
            registrationService.getStepCount().map { it >= limit }
        }
    }

}
