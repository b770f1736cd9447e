/*
 * Upgrades a MINI_REG user to Mini Reg Plus. It checks the password by fetching a session key,
 * registers the first and last name with that key, and validates the reply. On success it swaps
 * the current session for the upgraded account and reloads app data. Everything runs as one Rx v1
 * chain: cbl is resolved once and reused by every later call, and each stage starts only after the
 * one before it emits.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.UserRegistrationErrorHandlerService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.registration.RegistrationService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.model.UpgradeAccountResult
import pch.apps.pchsweeps.utils.ktx.toV1Completable2
import pch.apps.pchsweeps.utils.ktx.toV1Observable2
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import rx.Observable

/**
 * Gets validateResponse and getCentralBusinessLocation as default methods from its two mixed-in
 * interfaces.
 */
class UpgradeToMiniRegPlusUseCaseImpl(
    private val sessionService: SessionService,
    private val registrationService: RegistrationService,
    private val userRegistrationErrorHandlerService: UserRegistrationErrorHandlerService,
    private val appDataService: AppDataService
) : UpgradeToMiniRegPlusUseCase, ValidateResponse, AppLoadManagerUtil {

    override fun upgradeToMiniRegPlus(
        firstName: String,
        lastName: String,
        password: String,
        path: String?
    ): Observable<UpgradeAccountResult> {
        return getCentralBusinessLocation(sessionService, path).toV1Single2().toObservable().flatMap { cbl ->
            sessionService
                .permissionLevel
                .map { perm -> perm === UserTypePermission.MINI_REG }
                .flatMap { isMiniReg ->
                    if (!isMiniReg) {
                        // Throwing inside flatMap makes the returned Observable end with this
                        // error. The onErrorReturn below covers only the key lookup, so callers
                        // who are not MINI_REG get an error, not a result.
                        throw RuntimeException("User must be a Mini Reg user in order to get a Mini Reg Plus upgrade ")
                    }
                    // A failed key lookup becomes null, so it ends as an ordinary result below
                    // rather than as a stream error.
                    sessionService.getSessionKey(password, cbl).onErrorReturn { null }
                }
                .toObservable()
                .flatMap {
                    // A null or empty key emits a single result with both flags false, and
                    // registration is never called.
                    if (it.isNullOrEmpty()) {
                        return@flatMap Observable.just(
                            UpgradeAccountResult(
                                false,
                                false
                            )
                        )
                    } else {
                        // Here the second flag is true because registration was attempted. A
                        // failed validation still emits a result carrying the error list.
                        registrationService.registerWithPassword(it, firstName, lastName, cbl)
                            .flatMap { ru ->
                                validateResponse(ru, appDataService, userRegistrationErrorHandlerService).flatMap { vr ->
                                    val result =
                                        UpgradeAccountResult(vr.passedValidation, true, vr.errorList)
                                    // A passing result must carry both authTicket and
                                    // memberDetailResponse, because they are unwrapped with !!.
                                    // andThen makes the login wait until deleteSession completes.
                                    return@flatMap if (vr.passedValidation) {
                                        // Replace the session with one for the upgraded account, then reload the app data
                                        sessionService
                                            .deleteSession()
                                            .toV1Completable2()
                                            .andThen(
                                                sessionService.loginWithDetails(
                                                    ru.authTicket!!,
                                                    ru.memberDetailResponse!!,
                                                    false,
                                                    cbl
                                                ).toObservable().flatMap {
                                                    // The reloaded app data is dropped. Each emission of
                                                    // the reload is mapped to the same result built
                                                    // above.
                                                    getAppDataObservable(
                                                        appDataService,
                                                        true,
                                                        false,
                                                        cbl
                                                    ).toV1Observable2()
                                                }
                                                    .map { result }
                                            )
                                    } else {
                                        // Validation failed, so the session is left untouched.
                                        Observable.just(result)
                                    }
                                }
                            }
                    }
                }
        }
    }

}
