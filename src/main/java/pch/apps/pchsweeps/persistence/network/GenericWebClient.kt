/*
 * Declares a Retrofit interface for HTTP calls to caller-supplied URLs. Each call returns a Single
 * of the raw Response<ResponseBody>, so status checks and body parsing are left to the caller.
 */
package pch.apps.pchsweeps.persistence.network

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface GenericWebClient {
    @GET
    fun get(@Url url: String): Single<Response<ResponseBody>>

    @POST
    fun post(@Url url: String, @QueryMap queryMap: Map<String, String>?): Single<Response<ResponseBody>>

    @GET
    fun get(@Url url: String, @QueryMap queryMap: Map<String, String>): Single<Response<ResponseBody>>

    /**
     * When the body is a Map<String, String>, Kotlin picks this overload over the Any one below,
     * and the converter serializes the body.
     */
    @POST
    fun post(@Url url: String, @Body body: Map<String, String>, @HeaderMap headerMap: Map<String, String>): Single<Response<ResponseBody>>

    /**
     * Takes any body object and leaves its serialization to the Retrofit converter.
     */
    @POST
    fun post(@Url url: String, @Body body: Any, @HeaderMap headerMap: Map<String, String>): Single<Response<ResponseBody>>
}
