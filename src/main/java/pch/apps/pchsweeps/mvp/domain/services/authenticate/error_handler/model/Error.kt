/*
 * Holds one authentication error. Every field may be left out: most default to null, and
 * isOptional defaults to false.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model

/**
 * specialCaseData has SpecialCaseDataTypes keys and untyped values, so readers must cast.
 */
data class Error(
        val specialCase: SpecialCaseTypes? = null,
        val specialCaseData: Map<SpecialCaseDataTypes, Any>? = null,
        val fieldCode: FieldCode? = null,
        val genericSuggestions: List<String>? = null,
        val addressSuggestions: List<LiteAddress>? = null,
        val errorMessage: String? = null,
        val isOptional: Boolean = false
)
