/*
 * Action that writes one string preference chosen by type: first name, login token, session token
 * or language code.
 */
package app.userdetails

import io.reactivex.functions.Action
import pch.apps.pchsweeps.persistence.user_details.UserDetailsDAOImpl

/**
 * [Action] implementation that operates on [UserDetailsDAOImpl].
 */
internal class UserDetailsStringAction(
    private val dao: UserDetailsDAOImpl,
    private val value: String?,
    private val type: Int
) : Action {

    /**
     * This constructor fixes type 0, so it can only set the first name.
     */
    constructor(value: String?, dao: UserDetailsDAOImpl) : this(dao, value, 0)

    override fun run() {
        when (type) {
            // A null value skips this write, types 1 and 2 pass null to their setters, and any
            // other type throws on null.
            0 -> value?.let {
                dao.preferences.setUserFirstName(it)
            }
            1 -> dao.preferences.setLoginToken(value)
            2 -> dao.preferences.setSessionToken(value)
            else -> dao.preferences.setLanguageCode(value!!)
        }
    }
}
