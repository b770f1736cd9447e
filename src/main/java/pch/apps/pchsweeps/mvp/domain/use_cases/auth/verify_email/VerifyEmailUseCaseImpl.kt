/*
 * Verifies an email access code, signs the user in and loads app data, then emits the email. The
 * steps run in a fixed order. First the business location is resolved. Then the auth ticket fetch
 * yields the email, and the login uses credentials built from its SHA-256 hash. Last, app data
 * loads for the same location. A failure after the location step is logged and becomes a single
 * null emission, not an error.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth.verify_email

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.registration.RegistrationService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.utils.EncryptionUtils
import pch.apps.pchsweeps.utils.ktx.toV1Observable2
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import rx.Observable
import rx.internal.util.ScalarSynchronousObservable
import timber.log.Timber

class VerifyEmailUseCaseImpl(
        private val appDataService: AppDataService,
        private val sessionService: SessionService,
        private val registrationService: RegistrationService
)
    : VerifyEmailUseCase, AppLoadManagerUtil
{
    override fun verify(gmtPlain: String, accessCode: String, overrideCBL: String?): Observable<String> {
        // The location resolved here is passed unchanged to the ticket fetch, the login and the
        // app-data load, so all three target the same location.
        return getCentralBusinessLocation(sessionService, overrideCBL)
                .toV1Single2()
                .toObservable()
                .flatMap { cbl ->
                    registrationService.fetchAuthTicket(gmtPlain,
                            accessCode, cbl)
                            .flatMap { email ->
                                //finish verification, then login
                                //email will be used to login
                                //rx.Single<String>
                                val credentials = UserCredentials(gmtPlain,
                                        EncryptionUtils.sha256(email))

                                //Authenticate, then load app data
                                sessionService.loginWithCredentials(credentials,
                                        false, cbl).toObservable().flatMap {
                                    // App data starts loading only after login completes. The
                                    // following map drops its result, so subscribers receive the
                                    // email.
                                    getAppDataObservable(appDataService, true, false, cbl).toV1Observable2()
                                }
                                        .map { appLoadManager -> email }
                            }
                            .onErrorResumeNext { e ->
                                Timber.e(e, "Email verification or session authentication failed")
                                // This catches errors from the ticket fetch, the login or the
                                // app-data load, but not from resolving the location. Subscribers
                                // then get one null value followed by completion, so callers must
                                // treat null as failure.
                                ScalarSynchronousObservable.create<String>(null)
                            }
                }
    }
}
