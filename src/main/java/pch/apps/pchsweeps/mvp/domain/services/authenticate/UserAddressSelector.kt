/*
 * Selects the address from UserData; the result may be null, as getAddress allows.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.persistence.authentication.UserData

private object UserAddressSelector : Function1<UserData, String?> {

    override operator fun invoke(userData: UserData): String? = userData.getAddress()

}
