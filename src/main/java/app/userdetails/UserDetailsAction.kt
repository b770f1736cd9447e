/*
 * Action that wipes all stored preferences for type 0, or sets the app name to null for any other
 * type.
 */
package app.userdetails

import io.reactivex.functions.Action
import pch.apps.pchsweeps.persistence.user_details.UserDetailsDAOImpl

/**
 * [Action] implementation that operates on [UserDetailsDAOImpl].
 */
internal class UserDetailsAction(
    private val dao: UserDetailsDAOImpl,
    private val type: Int
) : Action {

    override fun run() {
        when (type) {
            0 -> dao.preferences.clearAll()
            else -> dao.preferences.setAppName(null)
        }
    }
}
