/*
 * Collects the values of a full registration form. firstName, lastName, country, trackingToken and
 * foreignSource are var, so callers can set them after construction.
 */
package pch.apps.pchsweeps.mvp.model.authentication

data class FullRegFormData(
    val title: String?,
    var firstName: String? = "",
    var lastName: String? = "",
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    var country: String? = "",
    val subscriptionCodes: String? = "",
    val dob: String?,
    var trackingToken: String = "",
    var foreignSource: String = ""
)
