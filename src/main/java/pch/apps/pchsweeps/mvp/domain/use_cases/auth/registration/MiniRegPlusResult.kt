/*
 * Carries the outcome of a mini registration, with a nullable list of errors.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration

import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model.Error

data class MiniRegPlusResult(val isSuccessful: Boolean, val isNewAccount: Boolean, val errors: List<Error>?)
