/*
 * Builds UserCredentials exactly as CredentialsFromGmtEmail does, with gmt first and email second.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

internal object CredentialsFromGmtEmailAlt : (String, String) -> UserCredentials {
    override fun invoke(gmt: String, email: String): UserCredentials {
        return UserCredentials(
            gmt = gmt,
            email = email
        )
    }
}
