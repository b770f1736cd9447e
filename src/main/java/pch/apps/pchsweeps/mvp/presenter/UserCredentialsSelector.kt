/*
 * Maps UserCredentials to their userId. Any other input fails the cast.
 */
package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials

private object UserCredentialsSelector : (Any) -> Any {
    override fun invoke(userCredentials: Any): Any = (userCredentials as UserCredentials).userId
}
