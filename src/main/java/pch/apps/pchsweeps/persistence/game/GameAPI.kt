/*
 * Declares Retrofit POST endpoints under game/, each sending a string map as the request body and
 * a Cblcode header. Because each call returns the raw Response, HTTP error statuses arrive as
 * values that callers must check; only transport failures surface as Single errors.
 */
package pch.apps.pchsweeps.persistence.game

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface GameAPI {
    @POST("game/init")
    fun postInit(@Body requestBody: Map<String, String>, @Header("Cblcode") cblcode: String): Single<Response<ResponseBody>>

    @POST("game/load")
    fun postLoad(@Body requestBody: Map<String, String>, @Header("Cblcode") cblcode: String): Single<Response<ResponseBody>>

    /**
     * Posts to the same endpoint as the overload above, and also sends a header literally named
     * PARAM_NAME.
     */
    @POST("game/load")
    fun postLoad(@Body requestBody: Map<String, String>, @Header("PARAM_NAME") PARAM_NAME: String, @Header("Cblcode") cblcode: String): Single<Response<ResponseBody>>

    @POST("game/scoresubmit")
    fun postScoreSubmit(@Body requestBody: Map<String,String>, @Header("Cblcode") cblcode: String): Single<Response<ResponseBody>>

    @POST("game/complete")
    fun postComplete(@Body body: Map<String, String>, @Header("Cblcode") cblcode: String): Single<Response<ResponseBody>>

    @POST("game/start")
    fun postStart(@Body body: Map<String, String>, @Header("Cblcode") cblcode: String): Single<Response<ResponseBody>>
}
