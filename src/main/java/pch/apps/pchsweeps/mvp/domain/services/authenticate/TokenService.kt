/*
 * Declares access-token lookup plus cached and freshly generated app-services tokens.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

interface TokenService {
    fun getAccessToken(): String
    fun getAppServicesCachedToken(): String
    fun getAppServicesToken(): String
}
