/*
 * Contract for two remote calls, a sweeps check for a gmt value and a token fetch, each turning a
 * raw HTTP response into a parsed model.
 */
package pch.apps.pchsweeps.persistence.ads

import io.reactivex.internal.operators.single.SingleMap
import okhttp3.ResponseBody
import pch.apps.pchsweeps.mvp.model.ads.TokensResponse
import pch.apps.pchsweeps.mvp.model.sweeps.LiquidSweepsCheckResponse
import retrofit2.Response

interface AppNexusParamsDAO {
    fun liquidSweepsCheck(gmt: String): SingleMap<Response<ResponseBody>, LiquidSweepsCheckResponse>
    fun getTokens(): SingleMap<Response<ResponseBody>, TokensResponse>
}
