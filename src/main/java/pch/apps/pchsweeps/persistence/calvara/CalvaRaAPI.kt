/*
 * Retrofit endpoints for one prize category: read its status, submit an entry, and submit a bonus
 * with a request body. Each returns the raw Response, so HTTP error codes arrive as values rather
 * than as stream errors.
 */
package pch.apps.pchsweeps.persistence.calvara

import io.reactivex.Single
import okhttp3.ResponseBody
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface CalvaRaAPI {

    @GET("v1/prize/status/{category}")
    fun getCalvaRaStatus(@Path("category") category: String): Single<Response<ResponseBody>>

    @PUT("v1/prize/submit/{category}")
    fun submitCalvaRaEntry(@Path("category") category: String): Single<Response<ResponseBody>>

    @PUT("v1/prize/reward/{category}")
    fun submitCalvaRaBonus(@Path("category") category: String, @Body bonusRequest: CalvaRaBonusRequest): Single<Response<ResponseBody>>

}
