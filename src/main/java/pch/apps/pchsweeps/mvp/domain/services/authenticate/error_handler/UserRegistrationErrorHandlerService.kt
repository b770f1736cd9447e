/*
 * Declares how registration validation outcomes become a stream of ValidationResult values, either
 * from a full set of responses together with Int-keyed registration errors, or from one validation
 * error.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler

import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model.ValidationResult
import pch.apps.pchsweeps.mvp.model.app_load.RegistrationError
import pch.apps.pchsweeps.mvp.model.authentication.ValidationError
import pch.apps.pchsweeps.mvp.model.authentication.ValidationResponses
import rx.Observable

interface UserRegistrationErrorHandlerService {
    fun handleValidationResponses(
        validationResponses: ValidationResponses,
        errors: Map<Int, RegistrationError>,
        notifyRequirement: Boolean,
        canClearFields: Boolean
    ): Observable<ValidationResult>

    /**
     * Takes no error map or flags, so every emitted result must be derived from validationError
     * alone.
     */
    fun handleValidationError(validationError: ValidationError): Observable<ValidationResult>

}
