/*
 * Retrofit declarations for the email verification endpoints. Each call emits the raw response, so
 * callers must check the status code and read the body themselves.
 */
package pch.apps.pchsweeps.persistence.rewards

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface EmailAPI {
    @POST("email/initverify")
    fun postInitVerify(@Body body: Map<String, String>, @Header("Cblcode") cblCode: String): Single<Response<ResponseBody>>

    /**
     * Same request as the overload above, with an extra PARAM_NAME header taken from the extra
     * argument.
     */
    @POST("email/initverify")
    fun postInitVerify(@Body body: Map<String, String>, @Header("PARAM_NAME") ParamName: String, @Header("Cblcode") cblCode: String): Single<Response<ResponseBody>>

    @POST("email/verify")
    fun postVerify(@Body body: Map<String, String>, @Header("Cblcode") cblCode: String): Single<Response<ResponseBody>>

    @POST("email/verify")
    fun postVerify(@Body body: Map<String, String>, @Header("PARAM_NAME") ParamName: String, @Header("Cblcode") cblCode: String): Single<Response<ResponseBody>>
}
