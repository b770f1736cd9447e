/*
 * Retrofit POST endpoints for user properties and the guest call; each sends a string map body
 * plus a Cblcode header and emits the raw response once.
 */
package pch.apps.pchsweeps.persistence.vip

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface UserAPI {

    @POST("user/property/get")
    fun postPropertyGet(
            @Body map: Map<String, String>,
            @Header("Cblcode") cblcode: String): Single<Response<ResponseBody>>

    @POST("user/property/set")
    fun postPropertySet(
            @Body map: Map<String, String>,
            @Header("Cblcode") cblcode: String): Single<Response<ResponseBody>>

    /**
     * Unlike the other two calls, this one also sends caller-supplied headers alongside Cblcode.
     */
    @POST("user/guest")
    fun postGuest(
            @Body body: Map<String, String>,
            @HeaderMap headers: Map<String, String>,
            @Header("Cblcode") cblcode: String): Single<Response<ResponseBody>>
}
