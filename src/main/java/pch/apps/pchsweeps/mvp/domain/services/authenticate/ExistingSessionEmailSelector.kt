/*
 * Returns the email field of the given UserCredentials, unchanged.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

internal object ExistingSessionEmailSelector : (UserCredentials) -> String {
    override fun invoke(credentials: UserCredentials): String {
        return credentials.email
    }
}
