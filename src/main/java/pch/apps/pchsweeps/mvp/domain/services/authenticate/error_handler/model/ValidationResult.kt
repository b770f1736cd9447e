/*
 * Pairs a pass/fail flag with an optional list of Error entries.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model

data class ValidationResult(
        val passedValidation: Boolean,
        val errorList: List<Error>?
)
