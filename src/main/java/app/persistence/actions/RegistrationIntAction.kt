package app.persistence.actions

import io.reactivex.functions.Action

import pch.apps.pchsweeps.persistence.authentication.RegistrationDAOImpl

/**
 * Type zero sets the registration step; any other code writes value as the count.
 */
class RegistrationIntAction(val dao: RegistrationDAOImpl, val value: Int, val type: Int): Action {
    override fun run() {
        when (type) {
            0 -> dao.mPreferences.setRegistrationStep(value)
            else -> dao.mPreferences.setRegistrationCount(value)
        }
    }
}
