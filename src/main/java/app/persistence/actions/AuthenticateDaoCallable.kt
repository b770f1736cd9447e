package app.persistence.actions

import java.util.concurrent.Callable

import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAOImpl
import pch.apps.pchsweeps.persistence.authentication.DaoUserData

/**
 * Type selects which preference read or holder object the callable returns; any unlisted code
 * falls to the first-ever registration date.
 */
class AuthenticateDaoCallable(val dao: AuthenticateDAOImpl, val type: Int): Callable<Any?> {
    override fun call(): Any? {
        return when (type) {
            0 -> dao.mPreferences.isPchcomMailable()
            // Builds a new holder around dao on every call instead of reading a preference.
            1 -> DaoUserData(dao)
            2 -> dao.mPreferences.isBlingoMailable()
            3 -> dao.mPreferences.getUserSubscriptions()
            4 -> dao.mPreferences.getOnlineAccountToken()
            else -> dao.mPreferences.getFirstEverRegDate()
        }
    }
}
