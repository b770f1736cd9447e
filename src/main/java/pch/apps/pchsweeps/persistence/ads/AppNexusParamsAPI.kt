/*
 * Retrofit endpoint that asks for a given number of offer ad tokens and returns the raw response
 * inside an RxJava Single.
 */
package pch.apps.pchsweeps.persistence.ads

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface AppNexusParamsAPI {

    @GET("v1/offers/tokens/{number}")
    fun getOfferAdtokens(@Path("number") numberOfTokens: Int): Single<Response<ResponseBody>>

}
