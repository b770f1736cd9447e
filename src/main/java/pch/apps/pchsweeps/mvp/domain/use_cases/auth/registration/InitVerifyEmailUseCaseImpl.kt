/*
 * Verifies a reference code in two steps. It first resolves the central business location from the
 * session and the optional path. It then takes the validateEmailUrl from the app data loaded for
 * that location and calls checkAvailability with the code, that URL and the location. The Boolean
 * result of that call is what the caller receives.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.registration.RegistrationService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.utils.ktx.toV1Observable2
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import rx.Observable

class InitVerifyEmailUseCaseImpl(
  private val appDataService: AppDataService,
  private val sessionService: SessionService,
  private val registrationService: RegistrationService
) : InitVerifyEmailUseCase, AppLoadManagerUtil {

  override fun initVerifyEmail(refCode: String, path: String?): Observable<Boolean> =
      getCentralBusinessLocation(sessionService, path).toV1Single2().toObservable()
          .flatMap { cbl ->
            val appDataObservable = getAppDataObservable(appDataService, false, false, cbl)
                .toV1Observable2()
                .map { appDataManager ->
                  appDataManager
                      .v26Config!!
                      ._general
                      .validateEmailUrl
                }
            // Each URL emitted by the app data stream starts its own availability check, and the
            // results are merged into one stream.
            appDataObservable.flatMap { registrationService.checkAvailability(refCode, it, cbl) }
          }
}
