/*
 * Carries one validation error for a single form field. Both suggestion lists are optional and
 * default to null, and autoFill defaults to false.
 */
package pch.apps.pchsweeps.mvp.view.authentication

import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model.FieldCode
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model.LiteAddress

data class FormError(
    val fieldCode: FieldCode,
    val message: String,
    val suggestions: List<String>? = null,
    val addressSuggestions: List<LiteAddress>? = null,
    val autoFill: Boolean = false
)
