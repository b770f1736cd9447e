package pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model

private const val ACCOUNT_EXIST_WITH_PASSWORD_CODE = 92001
private const val ACCOUNT_EXIST_WITH_PASSWORD_CODE2 = 92002

/**
 * Codes are not contiguous; 92001 to 92003 sit apart from the small values.
 */
enum class SpecialCaseTypes(val code: Int) {
    EMAIL_VALIDATION_PSTSUP(1),
    MANDATE_PASSWORD(92003),
    /**
     * These codes come from private file-level constants, as enum entries may not read their
     * companion object while it is uninitialized.
     */
    ACCOUNT_EXIST_WITH_PASSWORD(ACCOUNT_EXIST_WITH_PASSWORD_CODE),
    ACCOUNT_EXIST_WITH_PASSWORD2(ACCOUNT_EXIST_WITH_PASSWORD_CODE2),
    SUSPICIOUS_EMAIL(2),
    AUTO_CORRECT_ADDRESS(3),
    IP_BLOCK_PSTIP(4),
    INVALID_AUTH_TICKET(5),
    UNSUPPORTED_ERROR(10),
    /**
     * Neither the app nor the backend stand-in names a code for the six cases below, so they
     * take codes not yet taken, after the account codes.
     */
    ALR_LOGGED_IN(92004),
    REF_CODE_USER(92005),
    SPAM_DETECTED(92006),
    SPAM_OR_MOBILE_ERROR(92007),
    IP_RATE_LIMIT_REACHED(92008),
    FORM_DATA_ERROR(92009)
}
