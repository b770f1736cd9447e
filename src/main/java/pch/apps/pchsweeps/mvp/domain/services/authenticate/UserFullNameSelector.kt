/*
 * Joins getAddress() and getEmail() with a single space, so "a" and "b" give "a b", and two empty
 * values give " ".
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.persistence.authentication.UserData

internal object UserFullNameSelector : (UserData) -> String {
    override fun invoke(userDetails: UserData) : String {
        return "${userDetails.getAddress()} ${userDetails.getEmail()}"
    }
}
