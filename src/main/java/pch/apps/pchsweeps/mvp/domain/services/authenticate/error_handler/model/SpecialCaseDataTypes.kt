/*
 * Names the keys allowed in Error.specialCaseData. There is one.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model

enum class SpecialCaseDataTypes {
    REF_CODE_EMAIL_VERIFICATION_PSTSUP
}
