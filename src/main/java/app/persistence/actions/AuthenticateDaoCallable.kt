package app.persistence.actions

import java.util.concurrent.Callable

import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAOImpl
import pch.apps.pchsweeps.persistence.authentication.`AuthenticateDAOImpl$getUserData$1$1`

/**
 * Type selects which preference read or holder object the callable returns; any unlisted code
 * falls to auth settings.
 */
class AuthenticateDaoCallable(val dao: AuthenticateDAOImpl, val type: Int): Callable<Any?> {
    override fun call(): Any? {
        return when (type) {
            0 -> dao.mPreferences.getAuthInfo()
            // Builds a new holder around dao on every call instead of reading a preference.
            1 -> `AuthenticateDAOImpl$getUserData$1$1`(dao)
            2 -> dao.mPreferences.getAuthState()
            3 -> dao.mPreferences.getAuthDetails()
            4 -> dao.mPreferences.getAuthStatus()
            else -> dao.mPreferences.getAuthSettings()
        }
    }
}
