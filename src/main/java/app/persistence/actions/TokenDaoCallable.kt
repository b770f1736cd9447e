package app.persistence.actions

import java.util.concurrent.Callable

import pch.apps.pchsweeps.persistence.authentication.TokenDAOImpl
import pch.apps.pchsweeps.persistence.authentication.model.ASAuthToken

/**
 * Type zero yields a new cached app services token built from dao's preferences; other codes read the stored access token.
 */
class TokenDaoCallable(val dao: TokenDAOImpl, val type: Int): Callable<Any?> {
    override fun call(): Any? {
        return when (type) {
            0 -> ASAuthToken(dao.preferences.getAsAuthToken() ?: "", dao.preferences.getAsAuthTokenExpiration() ?: "")
            else -> TokenDAOImpl.StoredAccessToken(dao.preferences.getAccessToken(), dao.preferences.getAccessTokenLifeSpan(), dao.preferences.getAccessTokenTime())
        }
    }
}
