/*
 * Carries a registration error's message and name, and either may be null.
 */
package pch.apps.pchsweeps.mvp.model.app_load

data class RegistrationError(
    val message: String?,
    val name: String?
)
