/*
 * Maps form fields to numeric codes, and fromCode maps a code back to its field.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model

enum class FieldCode(val code: Int) {
    TITLE(11),
    FIRST_NAME(12),
    LAST_NAME(13),
    EMAIL(20),
    CONFIRM_EMAIL(21),
    PASSWORD(22),
    CONFIRM_PASSWORD(23),
    ADDRESS_1(14),
    ADDRESS_2(15),
    CITY(16),
    STATE(17),
    ZIP_CODE(18),
    DOB(24),
    UNSPECIFIED(9999);

    companion object {
        /**
         * Returns the first entry whose code matches, or null if none does. For example, 18 gives
         * ZIP_CODE, 9999 gives UNSPECIFIED and 5 gives null.
         */
        fun fromCode(code: Int): FieldCode? {
            for (fieldCode in values()) if (fieldCode.code == code) return fieldCode
            return null
        }
    }
}
