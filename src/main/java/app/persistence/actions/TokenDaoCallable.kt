package app.persistence.actions

import java.util.concurrent.Callable

import pch.apps.pchsweeps.persistence.authentication.TokenDAOImpl
import pch.apps.pchsweeps.persistence.authentication.`TokenDAOImpl$getAccessTokenCached$1$1`

/**
 * Type zero yields a new cached-token holder built around dao; other codes read stored token data.
 */
class TokenDaoCallable(val dao: TokenDAOImpl, val type: Int): Callable<Any?> {
    override fun call(): Any? {
        return when (type) {
            0 -> `TokenDAOImpl$getAccessTokenCached$1$1`(dao)
            else -> dao.preferences.getTokenData()
        }
    }
}
