/*
 * Returns getAddress() from the given UserData as is, with no trimming or empty check.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.persistence.authentication.UserData

internal object UserFirstNameSelector : (UserData) -> String {
    override fun invoke(userDetails: UserData) : String {
        return userDetails.getAddress()
    }
}
