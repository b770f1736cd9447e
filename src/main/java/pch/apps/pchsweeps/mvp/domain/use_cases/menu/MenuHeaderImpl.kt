/*
 * Immutable values for the menu header: sign-in flag, name, email and version text.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.menu

data class MenuHeaderImpl(
    val isUserSigned: Boolean,
    val userFullName: String,
    val email: String,
    val version: String
)
