package app.persistence.actions

import io.reactivex.functions.Action

import pch.apps.pchsweeps.persistence.authentication.RegistrationDAOImpl

/**
 * Type zero sets the email verification count; any other code writes value as the mid tier guest id.
 */
class RegistrationIntAction(val dao: RegistrationDAOImpl, val value: Int, val type: Int): Action {
    override fun run() {
        when (type) {
            0 -> dao.mPreferences.setEmailVerificationPstsup(value)
            else -> dao.mPreferences.setMidTierGuestId(value)
        }
    }
}
