package app.persistence.actions

import java.util.concurrent.Callable

import pch.apps.pchsweeps.persistence.authentication.RegistrationDAOImpl

/**
 * Type zero returns registration info; every other code returns registration state.
 */
class RegistrationDaoCallable(val dao: RegistrationDAOImpl, val type: Int): Callable<Any?> {
    override fun call(): Any? {
        return when (type) {
            0 -> dao.mPreferences.getRegistrationInfo()
            else -> dao.mPreferences.getRegistrationState()
        }
    }
}
