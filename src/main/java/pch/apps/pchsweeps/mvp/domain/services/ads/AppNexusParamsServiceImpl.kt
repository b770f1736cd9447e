/*
 * Implements the ad parameter service by delegating to the DAO: the token call narrows the DAO's
 * token list to one string, while the sweeps check passes through unchanged.
 */
package pch.apps.pchsweeps.mvp.domain.services.ads

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.model.ads.TokensResponse
import pch.apps.pchsweeps.mvp.model.sweeps.LiquidSweepsCheckResponse
import pch.apps.pchsweeps.persistence.ads.AppNexusParamsDAO

class AppNexusParamsServiceImpl(private val appNexusParamsDAO: AppNexusParamsDAO) : AppNexusParamsService {
    override fun getAppNexusToken(): Single<String> {
        val tokens: Single<TokensResponse> = appNexusParamsDAO.getTokens()
        // An empty token list makes first() throw NoSuchElementException, which the Single emits
        // as an error.
        return tokens.map { it.tokens.first() }
    }

    override fun getLiquidSweepsCheck(gmt: String): Single<LiquidSweepsCheckResponse> {
        return appNexusParamsDAO.liquidSweepsCheck(gmt)
    }

}
