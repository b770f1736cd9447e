/*
 * Turns a registration reply into a ValidationResult. It waits for the next app-data emission,
 * then passes the reply to the error handler service. A reply without a validationError has its
 * member validation responses checked against the configured registration error messages. A reply
 * with one is handed to the handler unchanged.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.UserRegistrationErrorHandlerService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model.ValidationResult
import pch.apps.pchsweeps.mvp.domain.services.authenticate.registration.RegistrationResult
import pch.apps.pchsweeps.mvp.model.app_load.RegistrationError
import rx.Observable

/**
 * Default-method interface, so implementing use cases share this logic without holding state.
 */
interface ValidateResponse {

    fun validateResponse(
        registrationResult: RegistrationResult,
        appDataService: AppDataService,
        userRegistrationErrorHandlerService: UserRegistrationErrorHandlerService,
        skipDefaults: Boolean = false,
        requireFull: Boolean = false
    ): Observable<ValidationResult> {
        return appDataService
            .dataObservable
            .flatMap { appLoadManager ->
                val validationError = registrationResult.validationError
                if (validationError == null) {
                    // Assumes that a reply without a validationError always carries
                    // memberDetailResponse. Otherwise !! ends the stream with an error.
                    val memberDetailResponse = registrationResult.memberDetailResponse!!
                    val validationResponses = memberDetailResponse.validationResponses
                    // A missing gameData, app data or config at any level falls back to an empty
                    // map, so the handler still runs with no custom messages.
                    val errorMessages = appLoadManager.let {
                        (it.gameData)?._appData?._v26_Config?.registrationErrorMessages
                    } ?: LinkedHashMap<Int, RegistrationError>()
                    userRegistrationErrorHandlerService.handleValidationResponses(
                        validationResponses,
                        errorMessages,
                        skipDefaults,
                        requireFull
                    )
                } else {
                    userRegistrationErrorHandlerService.handleValidationError(validationError)
                }
            }
    }
}
