/*
 * Returns getEmail() from the given UserData unchanged; no null or empty handling happens here.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.persistence.authentication.UserData

internal object UserLastNameSelector : (UserData) -> String {
    override fun invoke(userDetails: UserData) : String {
        return userDetails.getEmail()
    }
}
