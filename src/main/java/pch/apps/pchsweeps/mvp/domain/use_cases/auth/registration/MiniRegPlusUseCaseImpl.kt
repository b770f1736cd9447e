/*
 * Registers a new account from name, email and password, then on success signs the user in and
 * reloads app data. The steps run strictly in order: look up a business location from the session
 * and ioc, register with it, and validate the response with full registration required. Only if
 * validation passed does it clear any restored session, log in, and run the app load. The emitted
 * MiniRegPlusResult is built from validation before any session step, so those steps can only
 * delay it or turn it into an error.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.UserRegistrationErrorHandlerService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.registration.RegistrationService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.utils.ktx.toV1Single
import rx.Observable

class MiniRegPlusUseCaseImpl(
    private val sessionService: SessionService,
    private val registrationService: RegistrationService,
    private val userRegistrationErrorHandlerService: UserRegistrationErrorHandlerService,
    private val appDataService: AppDataService
): MiniRegPlusUseCase, ValidateResponse, AppLoadManagerUtil {
    /**
     * ioc may be null; it feeds both the location lookup and the app load's content path.
     */
    override fun register(
        firstName:  String,
        lastName:   String,
        email:      String,
        password:   String,
        ioc: String?
    ): Observable<MiniRegPlusResult> =
        getCentralBusinessLocation(sessionService, ioc).toV1Single().toObservable().flatMap { cbl ->
            registrationService.registerWithDetails(
                email,          password,
                firstName,      lastName,
                cbl)
                .flatMap { result ->
                        validateResponse(result, appDataService, userRegistrationErrorHandlerService, requireFull = true).flatMap { validateResponse ->
                            val regLevel = result
                                .memberDetailResponse
                                ?.memberDetailStatusResponse
                                ?.memberDetailResponse
                                ?.regLevel
                            // A regLevel missing anywhere in the nested chain falls back to an
                            // empty string before fromActionDesc classifies it.
                            val isGold = UserTypePermission.fromActionDesc(regLevel ?: "") == UserTypePermission.FULL_REG_GOLD
                            // Over-18 is simply "not gold": any regLevel not mapping to
                            // FULL_REG_GOLD, including a missing one, gives isOver18 = true.
                            val isOver18 = !isGold

                            val miniRegPlusResult: MiniRegPlusResult = MiniRegPlusResult(
                                validateResponse.passedValidation,
                                isOver18,
                                validateResponse.errorList)

                            // Failed validation skips all session steps; passed validation emits
                            // the same result only after login and app load finish.
                            if (validateResponse.passedValidation) {
                                // A restored session is cleared first so login starts without
                                // prior user data; the Boolean passed on is unused afterwards.
                                sessionService.isSessionRestored.flatMap { isLoggedIn ->
                                    if (isLoggedIn) {
                                        sessionService
                                            .clearUserData()
                                            .toSingleDefault(isLoggedIn)
                                    } else {
                                        rx.Single.just(isLoggedIn)
                                    }
                                }.flatMap {
                                    // The !! assertions rely on passed validation implying a
                                    // ticket and member details; a null throws inside flatMap and
                                    // errors the stream.
                                    sessionService.loginWithDetails(
                                        result.authTicket!!,
                                        result.memberDetailResponse!!,
                                        true,
                                        cbl
                                    )
                                }.flatMap {
                                    // Single.fromObservable needs exactly one app-load emission,
                                    // else it errors; the value is then discarded by the map
                                    // below.
                                    Single.fromObservable(
                                        getAppLoadManagerObservable(sessionService, appDataService, isPollRun = true, isInternal = false, currentContentPath = ioc)
                                    ).toV1Single()
                                }
                                .toObservable()
                                .map { miniRegPlusResult }
                            } else {
                                Observable.just(miniRegPlusResult)
                            }
                        }
                    }
        }
}
