/*
 * Retrofit endpoints for VIP status and alert acknowledgement, each emitting the raw HTTP response
 * once.
 */
package pch.apps.pchsweeps.persistence.vip

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * API calls using retrofit
 */
interface VipAPI {

    @GET("v2/vip/status")
    fun getVIPStatus(): Single<Response<ResponseBody>>

    /**
     * Same path as above, plus a PARAM_NAME header; VipDAOImpl uses this overload for rated users.
     */
    @GET("v2/vip/status")
    fun getVIPStatus(@Header("PARAM_NAME") param: String): Single<Response<ResponseBody>>

    @POST("v1/vip/alert")
    fun updateVIPAlert(): Single<Response<ResponseBody>>

}
