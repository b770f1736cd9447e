/*
 * Turns a ValidationResponses into one ValidationResult by running the service's buildErrors over
 * the field or database, address and email responses in turn. The field response is always
 * checked, while the address and email responses are checked only when their flags are set, each
 * with its own suggestions and validation type. The errors from every checked response are
 * gathered into one list, and the result passes only when that list is empty.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler

import java.util.concurrent.Callable

import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model.Error
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model.ValidationResult
import pch.apps.pchsweeps.mvp.model.app_load.RegistrationError
import pch.apps.pchsweeps.mvp.model.authentication.ValidationResponses

internal class ValidationResultCallable(private val validationResponses: ValidationResponses,
                                       private val service: UserRegistrationErrorHandlerServiceImpl,
                                       private val errorMessages: Map<Int, RegistrationError>,
                                       private val validateAddress: Boolean,
                                       private val validateEmail: Boolean) : Callable<ValidationResult> {

    override fun call() : ValidationResult {
        // If the responses are valid there are no errors to report
        val isValid = validationResponses.isValid
        // A valid response returns a null error list, while the final return always gives a list,
        // even an empty one.
        if (isValid) return ValidationResult(passedValidation = true, errorList = null)
        // Otherwise, we build the field, address and email errors
        val errors = mutableListOf<Error>()
        // buildErrors returns an empty list for a null response or for status 82 (OK), so either
        // case adds no errors here.
        errors.addAll(service.buildErrors(validationResponses.fieldOrDatabaseValidationResponse,
                                          errorMessages = errorMessages,
                                          validationType = UserRegistrationErrorHandlerServiceImpl.ValidationType.FIELD))
        // Address errors are only included when requested
        if (validateAddress) {
            // The address suggestions are used by status 84 or 95 to offer suggestions and by
            // status 83 to auto-fill fields from the first address.
            errors.addAll(service.buildErrors(validationResponses.addressValidationResponse,
                                              addresses = validationResponses.addressSuggestions,
                                              errorMessages = errorMessages,
                                              validationType = UserRegistrationErrorHandlerServiceImpl.ValidationType.ADDRESS))
        }
        // Email errors are only included when requested
        if (validateEmail) {
            errors.addAll(service.buildErrors(validationResponses.emailValidationResponse,
                                              emailSuggestions = validationResponses.emailSuggestions,
                                              errorMessages = errorMessages,
                                              validationType = UserRegistrationErrorHandlerServiceImpl.ValidationType.EMAIL))
        }

        // If the response is not valid but only an unrequested address or email check failed, the
        // list stays empty and the result still passes.
        return ValidationResult(passedValidation = errors.isEmpty(), errorList = errors)
    }

}
