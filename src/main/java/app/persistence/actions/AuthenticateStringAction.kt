package app.persistence.actions

import io.reactivex.functions.Action

import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAOImpl

/**
 * Type picks which auth preference receives value; every code above one writes the online account token.
 */
class AuthenticateStringAction(val dao: AuthenticateDAOImpl, val value: String, val type: Int): Action {
    override fun run() {
        when (type) {
            0 -> dao.mPreferences.setOnlineExperienceCode(value)
            1 -> dao.mPreferences.setUserSubscriptions(value)
            else -> dao.mPreferences.setOnlineAccountToken(value)
        }
    }
}
