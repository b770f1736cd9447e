package app.persistence.actions

import io.reactivex.functions.Action

import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAOImpl

/**
 * Type zero sets the enabled flag; any other code sets the active flag.
 */
class AuthenticateFlagAction(val dao: AuthenticateDAOImpl, val flag: Boolean, val type: Int): Action {
    override fun run() {
        when (type) {
            0 -> dao.mPreferences.setAuthEnabled(flag)
            else -> dao.mPreferences.setAuthActive(flag)
        }
    }
}
