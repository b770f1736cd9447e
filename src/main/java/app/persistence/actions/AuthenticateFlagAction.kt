package app.persistence.actions

import io.reactivex.functions.Action

import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAOImpl

/**
 * Type zero sets the Blingo mailable flag; any other code sets the PCH.com mailable flag.
 */
class AuthenticateFlagAction(val dao: AuthenticateDAOImpl, val flag: Boolean, val type: Int): Action {
    override fun run() {
        when (type) {
            0 -> dao.mPreferences.setBlingoMailable(flag)
            else -> dao.mPreferences.setPchcomMailable(flag)
        }
    }
}
