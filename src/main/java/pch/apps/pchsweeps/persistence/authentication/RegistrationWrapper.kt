package pch.apps.pchsweeps.persistence.authentication

import pch.apps.pchsweeps.mvp.model.authentication.UserSessionResponse
import pch.apps.pchsweeps.mvp.model.authentication.ValidationError

/**
 * The answer of a registration call: the session of a successful one, or the validation error of
 * a refused one. RegistrationDAOImpl sets exactly one of the two.
 */
data class RegistrationWrapper(
    val userSession: UserSessionResponse? = null,
    val validationError: ValidationError? = null
)
