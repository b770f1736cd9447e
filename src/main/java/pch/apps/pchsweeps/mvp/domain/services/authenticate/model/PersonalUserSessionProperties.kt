/*
 * Holds personal session details. Only city and state are non-null.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate.model

data class PersonalUserSessionProperties(
    val city: String,
    val state: String,
    val firstName: String?,
    val lastNameInitial: String?,
    val fullName: String?,
    val age: Int?,
    val birthDay: Int?,
    val birthMonth: Int?,
    val gender: String?,
)
