/*
 * Holds one address for Error.addressSuggestions, with every part nullable.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model

data class LiteAddress(
    val address: String?,
    val unitNumber: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?
)
