/*
 * Defines one Retrofit call that posts form-encoded fields to the check-sweeps path and returns
 * the raw HTTP response as an RxJava Single.
 */
package pch.apps.pchsweeps.persistence

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LiquidAPI {

    /**
     * Each map entry is sent as one form field. The Response wrapper keeps the status and headers,
     * and the body stays unparsed.
     */
    @FormUrlEncoded
    @POST("check-sweeps")
    fun postCheckSweeps(@FieldMap params: MutableMap<String, String>): Single<Response<ResponseBody>>

}
