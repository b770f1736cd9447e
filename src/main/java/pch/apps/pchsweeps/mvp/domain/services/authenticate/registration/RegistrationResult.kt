/*
 * Bundles a registration outcome (auth ticket, member details and validation error), all nullable,
 * with nothing here enforcing which are set.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate.registration

import pch.apps.pchsweeps.mvp.model.authentication.ValidationError
import pch.apps.pchsweeps.mvp.model.authentication.login.Details

data class RegistrationResult(
        val authTicket: String?,
        val memberDetailResponse: Details?,
        val validationError: ValidationError?
)
