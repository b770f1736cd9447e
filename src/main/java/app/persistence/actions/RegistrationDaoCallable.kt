package app.persistence.actions

import java.util.concurrent.Callable

import pch.apps.pchsweeps.persistence.authentication.RegistrationDAOImpl

/**
 * Type zero returns the email verification count; every other code returns the mid tier guest id.
 */
class RegistrationDaoCallable(val dao: RegistrationDAOImpl, val type: Int): Callable<Any?> {
    override fun call(): Any? {
        return when (type) {
            0 -> dao.mPreferences.getEmailVerificationPstsup()
            else -> dao.mPreferences.getMidTierGuestId()
        }
    }
}
